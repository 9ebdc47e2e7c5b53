/*
 * Declares a backend's HTTP endpoints as a Retrofit service interface: each method joins a
 * relative path to one request model that is sent as the body, and returns a Call that sends
 * nothing until the caller executes or enqueues it. The first three methods use retrofit2 types
 * and every later method uses fully qualified retrofit package types, so the two groups are read
 * by different libraries when a proxy is built. Most methods share the name getResponse, and the
 * compiler picks among them by the static type of the request argument. The interface keeps no
 * state, and no call depends on another.
 */
package com.cylatec.onnpartner;

import com.cylatec.onnpartner.Model.ActiveBikeStationResponse;
import com.cylatec.onnpartner.Model.ApproveExpenseRequest;
import com.cylatec.onnpartner.Model.ApproveExpenseResponse;
import com.cylatec.onnpartner.Model.ApproveTransferRequest;
import com.cylatec.onnpartner.Model.ApproveTransferResponse;
import com.cylatec.onnpartner.Model.BikeReleaseRequest;
import com.cylatec.onnpartner.Model.BikeReleaseResponse;
import com.cylatec.onnpartner.Model.BikeStationRequest;
import com.cylatec.onnpartner.Model.BookingRequest;
import com.cylatec.onnpartner.Model.BookingResponse;
import com.cylatec.onnpartner.Model.CalculatePaymentPenaltyRequest;
import com.cylatec.onnpartner.Model.CalculatePenaltyPaymentResponse;
import com.cylatec.onnpartner.Model.CancelRequest;
import com.cylatec.onnpartner.Model.CancelResponse;
import com.cylatec.onnpartner.Model.CashTransferRequest;
import com.cylatec.onnpartner.Model.CashTransferResponse;
import com.cylatec.onnpartner.Model.ChangeBookingStationRequest;
import com.cylatec.onnpartner.Model.ChangeBookingStationResponse;
import com.cylatec.onnpartner.Model.ChangeContactNumberRequest;
import com.cylatec.onnpartner.Model.ChangeContactNumberResponse;
import com.cylatec.onnpartner.Model.CheckRescheduleBookingRequest;
import com.cylatec.onnpartner.Model.CheckRescheduleBookingResponse;
import com.cylatec.onnpartner.Model.ClickToCallRequest;
import com.cylatec.onnpartner.Model.ClickToCallServiceResponse;
import com.cylatec.onnpartner.Model.DeleteTransactionHistoryRequest;
import com.cylatec.onnpartner.Model.DeleteTransactionResponse;
import com.cylatec.onnpartner.Model.ForgotPasswordRequest;
import com.cylatec.onnpartner.Model.ForgotPasswordResponse;
import com.cylatec.onnpartner.Model.FreshDeskGroupResponse;
import com.cylatec.onnpartner.Model.GenerateOTPRequest;
import com.cylatec.onnpartner.Model.GenerateOTPResponse;
import com.cylatec.onnpartner.Model.GetAddLogForTransactionTableRequest;
import com.cylatec.onnpartner.Model.GetAddLogForTransactionTableResponse;
import com.cylatec.onnpartner.Model.GetAdminBookingTimeSlotsRequest;
import com.cylatec.onnpartner.Model.GetAdminBookingTimeSlotsResponse;
import com.cylatec.onnpartner.Model.GetAssignedBookingRequest;
import com.cylatec.onnpartner.Model.GetAssignedBookingResponse;
import com.cylatec.onnpartner.Model.GetBikeModelsRequest;
import com.cylatec.onnpartner.Model.GetBikeModelsResponse;
import com.cylatec.onnpartner.Model.GetBikeServiceDetailsRequest;
import com.cylatec.onnpartner.Model.GetBikeServiceDetailsResponse;
import com.cylatec.onnpartner.Model.GetBikesForSwappingRequest;
import com.cylatec.onnpartner.Model.GetBikesForSwappingResponse;
import com.cylatec.onnpartner.Model.GetBookingCalendarForStationRequest;
import com.cylatec.onnpartner.Model.GetBookingCalendarForStationResponse;
import com.cylatec.onnpartner.Model.GetBookingDetailsWithIdRequest;
import com.cylatec.onnpartner.Model.GetBookingDetailsWithIdResponse;
import com.cylatec.onnpartner.Model.GetBookingPaymentsRequest;
import com.cylatec.onnpartner.Model.GetBookingPaymentsResponse;
import com.cylatec.onnpartner.Model.GetBookingPenaltiesRequest;
import com.cylatec.onnpartner.Model.GetBookingPenaltiesResponse;
import com.cylatec.onnpartner.Model.GetCashBalanceRequest;
import com.cylatec.onnpartner.Model.GetCashBalanceResponse;
import com.cylatec.onnpartner.Model.GetCashCollectedRequest;
import com.cylatec.onnpartner.Model.GetCashCollectedResponse;
import com.cylatec.onnpartner.Model.GetCashTransactionsResponse;
import com.cylatec.onnpartner.Model.GetCheckTransactionTableStatusResponse;
import com.cylatec.onnpartner.Model.GetCityRequest;
import com.cylatec.onnpartner.Model.GetCityResponse;
import com.cylatec.onnpartner.Model.GetCityStationRequest;
import com.cylatec.onnpartner.Model.GetCityStationResponse;
import com.cylatec.onnpartner.Model.GetDeliverSlotsResponse;
import com.cylatec.onnpartner.Model.GetDeliverySlotsRequest;
import com.cylatec.onnpartner.Model.GetExpenseImagesRequest;
import com.cylatec.onnpartner.Model.GetExpenseImagesResponse;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesRequest;
import com.cylatec.onnpartner.Model.GetGPSStatusForBikesResponse;
import com.cylatec.onnpartner.Model.GetOverSpeedDetailsRequest;
import com.cylatec.onnpartner.Model.GetOverSpeedDetailsResponse;
import com.cylatec.onnpartner.Model.GetPendingTransactionsRequest;
import com.cylatec.onnpartner.Model.GetPendingTransactionsResponse;
import com.cylatec.onnpartner.Model.GetPriceRequest;
import com.cylatec.onnpartner.Model.GetPriceResponse;
import com.cylatec.onnpartner.Model.GetReturnSlotsRequest;
import com.cylatec.onnpartner.Model.GetReturnSlotsResponse;
import com.cylatec.onnpartner.Model.GetSearchOrdersRequest;
import com.cylatec.onnpartner.Model.GetSearchOrdersResponse;
import com.cylatec.onnpartner.Model.GetSwapBookingRequest;
import com.cylatec.onnpartner.Model.GetSwapBookingResponse;
import com.cylatec.onnpartner.Model.GetUserInfoRequest;
import com.cylatec.onnpartner.Model.GetUserInfoResponse;
import com.cylatec.onnpartner.Model.GetcheckTransactionTableStatusRequest;
import com.cylatec.onnpartner.Model.GlobalConstantResponse;
import com.cylatec.onnpartner.Model.GlobalConstantsRequest;
import com.cylatec.onnpartner.Model.LogoutRequest;
import com.cylatec.onnpartner.Model.LogoutResponse;
import com.cylatec.onnpartner.Model.MarkBookingAsDeliveredRequest;
import com.cylatec.onnpartner.Model.MarkBookingAsDeliveredResponse;
import com.cylatec.onnpartner.Model.MarkBookingAsReturnedRequest;
import com.cylatec.onnpartner.Model.MarkBookingAsReturnedResponse;
import com.cylatec.onnpartner.Model.MoveToConfirmRequest;
import com.cylatec.onnpartner.Model.MoveToConfirmResponse;
import com.cylatec.onnpartner.Model.MoveToReturnRequest;
import com.cylatec.onnpartner.Model.MoveToReturnResponse;
import com.cylatec.onnpartner.Model.NearestStationRequest;
import com.cylatec.onnpartner.Model.NearestStationResponse;
import com.cylatec.onnpartner.Model.PaymentLinkResponse;
import com.cylatec.onnpartner.Model.PaytmCheckStatusRequest;
import com.cylatec.onnpartner.Model.PaytmCheckStatusResponse;
import com.cylatec.onnpartner.Model.PaytmWithdrawnRequest;
import com.cylatec.onnpartner.Model.PaytmWithdrawnResponse;
import com.cylatec.onnpartner.Model.RaiseTicketRequest;
import com.cylatec.onnpartner.Model.RaiseTicketResponse;
import com.cylatec.onnpartner.Model.ReportExpenseRequest;
import com.cylatec.onnpartner.Model.ReportExpenseResponse;
import com.cylatec.onnpartner.Model.RescheduleBookingRequest;
import com.cylatec.onnpartner.Model.RescheduleBookingResponse;
import com.cylatec.onnpartner.Model.ResendPickupCodeRequest;
import com.cylatec.onnpartner.Model.ResendPickupCodeResponse;
import com.cylatec.onnpartner.Model.ReserveBikeRequest;
import com.cylatec.onnpartner.Model.ReserveRescheduleRequest;
import com.cylatec.onnpartner.Model.ReserveRescheduleResponse;
import com.cylatec.onnpartner.Model.ReserverBikeResponse;
import com.cylatec.onnpartner.Model.ResetPasswordRequest;
import com.cylatec.onnpartner.Model.ResetPasswordResponse;
import com.cylatec.onnpartner.Model.SendReschedulePaymentLinkResponse;
import com.cylatec.onnpartner.Model.SignInRequest;
import com.cylatec.onnpartner.Model.SignInResponse;
import com.cylatec.onnpartner.Model.TransactionHistorySendRequest;
import com.cylatec.onnpartner.Model.TransactionHistorySendResponse;
import com.cylatec.onnpartner.Model.UpdateBookingRequest;
import com.cylatec.onnpartner.Model.UpdateBookingResponse;
import com.cylatec.onnpartner.Model.UpdateCashAcceptedRequest;
import com.cylatec.onnpartner.Model.UpdateCashAcceptedResponse;
import com.cylatec.onnpartner.Model.ValidateOTPForgotPwd;
import com.cylatec.onnpartner.Model.ValidateOTPRequest;
import com.cylatec.onnpartner.Model.ValidateOTPResponse;
import com.cylatec.onnpartner.Model.VerifyPickupCodeRequest;
import com.cylatec.onnpartner.Model.VerifyPickupCodeResponse;
import com.cylatec.onnpartner.Model.VerifySessionRequest;
import com.cylatec.onnpartner.Model.VerifySessionResponse;
import com.cylatec.onnpartner.Model.ViewVehicleDocumentsRequest;
import com.cylatec.onnpartner.Model.ViewVehicleDocumentsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Every path here is relative, so the base URL of the Retrofit instance that creates the proxy
 * decides which server each call reaches. Because overloads are chosen at compile time,
 * getResponse(null) is ambiguous and does not compile; a cast to the request class is needed to
 * pick an endpoint.
 */
public interface IServiceApis {

    /**
     * Unlike the two calls below, this one has no header parameter, so the request body is the
     * only per-call value this signature sets.
     */
    @POST("voice/click2Call")
    Call<ClickToCallServiceResponse> clickToCall(
            @Body ClickToCallRequest req  );

    /**
     * The caller passes the whole Authorization value as key, and Retrofit copies it into the
     * header unchanged, so any scheme prefix must already be in the string. Retrofit leaves a
     * header out when its value is null.
     */
    @POST("tickets")
    Call<RaiseTicketResponse> raiseTicket(
             @Header("Authorization") String key,
             @Body RaiseTicketRequest req);


    /**
     * This is the only GET here and it has no body. The response is read straight into a List of
     * the nested GroupDataList type rather than into a wrapper object, so the server has to return
     * a top-level array.
     */
    @GET("groups")
    Call<List<FreshDeskGroupResponse.GroupDataList>> getFreshDeskGroup(@Header("Authorization") String authToken);


    /**
     * This is the first getResponse overload. For example, the same call with a
     * NearestStationRequest argument posts to booking/getNearestStation instead, so the request
     * class alone chooses the endpoint.
     */
    @retrofit.http.POST("delivery/markBookingAsDelivered")
    retrofit.Call<MarkBookingAsDeliveredResponse> getResponse(
            @retrofit.http.Body MarkBookingAsDeliveredRequest req
    );


    @retrofit.http.POST("booking/getNearestStation")
    retrofit.Call<NearestStationResponse> getResponse(
            @retrofit.http.Body NearestStationRequest req
    );

    /**
     * Pending transactions, cash balance and transfer each have their own request class, and that
     * class is what routes a getResponse call to its path.
     */
    @retrofit.http.POST("delivery/getPendingTransactions")
    retrofit.Call<GetPendingTransactionsResponse> getResponse(
            @retrofit.http.Body GetPendingTransactionsRequest req
    );

    @retrofit.http.POST("delivery/getCashBalance")
    retrofit.Call<GetCashBalanceResponse> getResponse(
            @retrofit.http.Body GetCashBalanceRequest req
    );

    @retrofit.http.POST("delivery/transfer")
    retrofit.Call<CashTransferResponse> getResponse(
            @retrofit.http.Body CashTransferRequest req
    );

    /**
     * A ForgotPasswordRequest argument routes here. The OTP check for this flow goes through
     * getResponseForgotPassword, which takes a separate request class.
     */
    @retrofit.http.POST("login/forgotPassword")
    retrofit.Call<ForgotPasswordResponse> getResponse(
            @retrofit.http.Body ForgotPasswordRequest req
    );

    /**
     * The request type is unique, so a getResponse overload would also have compiled here; callers
     * still have to use the name getGlobalResponse.
     */
    @retrofit.http.POST("common/getGlobalConstants")
    retrofit.Call<GlobalConstantResponse> getGlobalResponse(
            @retrofit.http.Body GlobalConstantsRequest req
    );

    /**
     * login/doLogin is also mapped further down for VerifySessionRequest. The path is the same,
     * but the request class decides which response model the body is read into: SignInResponse
     * here, VerifySessionResponse there.
     */
    @retrofit.http.POST("login/doLogin")
    retrofit.Call<SignInResponse> getResponse(
            @retrofit.http.Body SignInRequest req
    );

    @retrofit.http.POST("login/doOTPGeneration")
    retrofit.Call<GenerateOTPResponse> getResponse(
            @retrofit.http.Body GenerateOTPRequest req
    );

    /**
     * getResponseForgotPassword posts to this same path with ValidateOTPForgotPwd, and both calls
     * read ValidateOTPResponse.
     */
    @retrofit.http.POST("login/doOTPVerification")
    retrofit.Call<ValidateOTPResponse> getResponse(
            @retrofit.http.Body ValidateOTPRequest req
    );

    @retrofit.http.POST("login/doLogout")
    retrofit.Call<LogoutResponse> getResponse(
            @retrofit.http.Body LogoutRequest req
    );

    @retrofit.http.POST("login/resetPassword")
    retrofit.Call<ResetPasswordResponse> getResponse(
            @retrofit.http.Body ResetPasswordRequest req
    );

    @retrofit.http.POST("delivery/verifyPickupCode")
    retrofit.Call<VerifyPickupCodeResponse> getResponse(
            @retrofit.http.Body VerifyPickupCodeRequest req
    );

    /**
     * BikeReleaseRequest is also the parameter of getPaymentResponse and
     * getReschedulePaymentResponse. Java cannot overload on return type alone, so those two need
     * their own names to reach their paths.
     */
    @retrofit.http.POST("booking/releaseBike")
    retrofit.Call<BikeReleaseResponse> getResponse(
            @retrofit.http.Body BikeReleaseRequest req
    );

    @retrofit.http.POST("delivery/markBookingAsReturned")
    retrofit.Call<MarkBookingAsReturnedResponse> getResponse(
            @retrofit.http.Body MarkBookingAsReturnedRequest req
    );
    /**
     * This takes the same request object as booking/releaseBike but posts it to
     * delivery/generatePaymentLink and reads a PaymentLinkResponse.
     */
    @retrofit.http.POST("delivery/generatePaymentLink")
    retrofit.Call<PaymentLinkResponse>getPaymentResponse(
            @retrofit.http.Body BikeReleaseRequest req
    );

    /**
     * This is the third use of BikeReleaseRequest. It goes to a bikeStation path and reads a
     * SendReschedulePaymentLinkResponse.
     */
    @retrofit.http.POST("bikeStation/sendReschedulePaymentLink")
    retrofit.Call<SendReschedulePaymentLinkResponse>getReschedulePaymentResponse(
            @retrofit.http.Body BikeReleaseRequest req
    );

    @retrofit.http.POST("delivery/updateCashAccepted")
    retrofit.Call<UpdateCashAcceptedResponse> getResponse(
            @retrofit.http.Body UpdateCashAcceptedRequest req
    );

    /**
     * The city list and the city stations list are separate endpoints, told apart by
     * GetCityRequest and GetCityStationRequest.
     */
    @retrofit.http.POST("bikeStation/getCity")
    retrofit.Call<GetCityResponse> getResponse(
            @retrofit.http.Body GetCityRequest req
    );

    @retrofit.http.POST("bikeStation/getCityStations")
    retrofit.Call<GetCityStationResponse> getResponse(
            @retrofit.http.Body GetCityStationRequest req
    );
    /**
     * Reporting an expense has its own request class. Approving, rejecting and deleting expense
     * reports go through the named methods further down.
     */
    @retrofit.http.POST("delivery/reportExpenses")
    retrofit.Call<ReportExpenseResponse> getResponse(
            @retrofit.http.Body ReportExpenseRequest req
    );

    @retrofit.http.POST("bikeStation/changeBookingStation")
    retrofit.Call<ChangeBookingStationResponse> getResponse(
            @retrofit.http.Body ChangeBookingStationRequest req
    );

    /**
     * This swap call has its own request class; the bikes offered for swapping come from
     * booking/getBikesForSwapping.
     */
    @retrofit.http.POST("booking/swapBooking")
    retrofit.Call<GetSwapBookingResponse> getResponse(
            @retrofit.http.Body GetSwapBookingRequest req
    );

    @retrofit.http.POST("pricing/getPrice")
    retrofit.Call<GetPriceResponse> getResponse(
            @retrofit.http.Body GetPriceRequest req
    );

    @retrofit.http.POST("delivery/calculatePenaltyPayment")
    retrofit.Call<CalculatePenaltyPaymentResponse> getResponse(
            @retrofit.http.Body CalculatePaymentPenaltyRequest req
    );

    /**
     * This method and admin/updateBooking are the only admin paths that change a booking;
     * admin/getAdminBookingTimeSlots and admin/getUserInfo only read.
     */
    @retrofit.http.POST("admin/modifyBookingContactInfo")
    retrofit.Call<ChangeContactNumberResponse>getResponse(
            @retrofit.http.Body ChangeContactNumberRequest req
    );

    /**
     * The path ends in searchOrderNew. The server sees only the path, not the model class names.
     */
    @retrofit.http.POST("delivery/searchOrderNew")
    retrofit.Call<GetSearchOrdersResponse> getResponse(
            @retrofit.http.Body GetSearchOrdersRequest req
    );

    @retrofit.http.POST("booking/doBooking")
    retrofit.Call<BookingResponse> getResponse(
            @retrofit.http.Body BookingRequest req
    );

    /**
     * Three reschedule endpoints share this booking prefix: this check, booking/rescheduleBooking
     * and booking/reserveRescheduleBooking. Each has its own request class, so each overload is
     * distinct.
     */
    @retrofit.http.POST("booking/checkRescheduleBooking")
    retrofit.Call<CheckRescheduleBookingResponse> getResponse(
            @retrofit.http.Body CheckRescheduleBookingRequest req
    );

    @retrofit.http.POST("booking/rescheduleBooking")
    retrofit.Call<RescheduleBookingResponse> getResponse(
            @retrofit.http.Body RescheduleBookingRequest req
    );

    /**
     * The payment status and withdrawal calls each have their own request and response models
     * under the payment prefix.
     */
    @retrofit.http.POST("payment/checkTransactionStatus")
    retrofit.Call<PaytmCheckStatusResponse> getResponse(
            @retrofit.http.Body PaytmCheckStatusRequest req
    );

    @retrofit.http.POST("payment/withdrawAmount")
    retrofit.Call<PaytmWithdrawnResponse> getResponse(
            @retrofit.http.Body PaytmWithdrawnRequest req
    );

    @retrofit.http.POST("delivery/getOverSpeedDetails")
    retrofit.Call<GetOverSpeedDetailsResponse> getResponse(
            @retrofit.http.Body GetOverSpeedDetailsRequest req
    );

    @retrofit.http.POST("common/fetchBikeModels")
    retrofit.Call<GetBikeModelsResponse> getResponse(
            @retrofit.http.Body GetBikeModelsRequest req
    );

    /**
     * The path is delivery/getStationBikesStatus while the models are named after a booking
     * calendar; the path is what decides the server endpoint.
     */
    @retrofit.http.POST("delivery/getStationBikesStatus")
    retrofit.Call<GetBookingCalendarForStationResponse> getResponse(
            @retrofit.http.Body GetBookingCalendarForStationRequest req
    );

    /**
     * This is the only path under the bikePortal prefix, so it resolves against the same base URL
     * as the rest.
     */
    @retrofit.http.POST("bikePortal/getBikeCurrentLocation")
    retrofit.Call<GetGPSStatusForBikesResponse> getResponse(
            @retrofit.http.Body GetGPSStatusForBikesRequest req
    );

    @retrofit.http.POST("delivery/getBikeServiceDetails")
    retrofit.Call<GetBikeServiceDetailsResponse> getResponse(
            @retrofit.http.Body GetBikeServiceDetailsRequest req
    );

    @retrofit.http.POST("booking/getBikesForSwapping")
    retrofit.Call<GetBikesForSwappingResponse> getResponse(
            @retrofit.http.Body GetBikesForSwappingRequest req
    );

    @retrofit.http.POST("delivery/getBookingDetailsWithId")
    retrofit.Call<GetBookingDetailsWithIdResponse> getResponse(
            @retrofit.http.Body GetBookingDetailsWithIdRequest req
    );

    @retrofit.http.POST("admin/getAdminBookingTimeSlots")
    retrofit.Call<GetAdminBookingTimeSlotsResponse> getResponse(
            @retrofit.http.Body GetAdminBookingTimeSlotsRequest req
    );

    /**
     * Delivery slots and return slots use separate paths and request classes. The delivery
     * response class is spelled GetDeliverSlotsResponse, without the y.
     */
    @retrofit.http.POST("booking/doCheckSlots")
    retrofit.Call<GetDeliverSlotsResponse> getResponse(
            @retrofit.http.Body GetDeliverySlotsRequest req
    );

    @retrofit.http.POST("booking/doCheckReturnSlots")
    retrofit.Call<GetReturnSlotsResponse>getResponse(
            @retrofit.http.Body GetReturnSlotsRequest req
    );

    /**
     * Moving a booking to confirm and moving it to return are separate endpoints, each selected by
     * its own request class.
     */
    @retrofit.http.POST("bikeStation/moveToConfirm")
    retrofit.Call<MoveToConfirmResponse>getResponse(
            @retrofit.http.Body MoveToConfirmRequest req
    );

    @retrofit.http.POST("bikeStation/moveToReturn")
    retrofit.Call<MoveToReturnResponse>getResponse(
            @retrofit.http.Body MoveToReturnRequest req
    );

    /**
     * A cancel is routed by CancelRequest. Passing an UpdateBookingRequest instead would reach
     * admin/updateBooking.
     */
    @retrofit.http.POST("delivery/cancelBooking")
    retrofit.Call<CancelResponse>getResponse(
            @retrofit.http.Body CancelRequest req
    );

    @retrofit.http.POST("admin/updateBooking")
    retrofit.Call<UpdateBookingResponse>getResponse(
            @retrofit.http.Body UpdateBookingRequest req
    );

    @retrofit.http.POST("bikeStation/viewVehicleDocuments")
    retrofit.Call<ViewVehicleDocumentsResponse>getResponse(
            @retrofit.http.Body ViewVehicleDocumentsRequest req
    );

    /**
     * This second mapping of login/doLogin is selected by VerifySessionRequest, and its body is
     * read as VerifySessionResponse.
     */
    @retrofit.http.POST("login/doLogin")
    retrofit.Call<VerifySessionResponse>getResponse(
            @retrofit.http.Body VerifySessionRequest req
    );

    @retrofit.http.POST("booking/reserveRescheduleBooking")
    retrofit.Call<ReserveRescheduleResponse>getResponse(
            @retrofit.http.Body ReserveRescheduleRequest req
    );


    /**
     * GetCashCollectedRequest is shared with getResponseCashTransactions. Only the method name
     * decides between delivery/getCashCollected and delivery/getCashTransactions.
     */
    @retrofit.http.POST("delivery/getCashCollected")
    retrofit.Call<GetCashCollectedResponse>getResponse(
            @retrofit.http.Body GetCashCollectedRequest req
    );

    /**
     * The parameter type already differs from ValidateOTPRequest, so the separate name is not
     * needed for overload resolution. Both methods post to the same path.
     */
    @retrofit.http.POST("login/doOTPVerification")
    retrofit.Call<ValidateOTPResponse>getResponseForgotPassword(
            @retrofit.http.Body ValidateOTPForgotPwd req
    );

    /**
     * This takes the same request as the getCashCollected overload above but reads a
     * GetCashTransactionsResponse from a different path.
     */
    @retrofit.http.POST("delivery/getCashTransactions")
    retrofit.Call<GetCashTransactionsResponse> getResponseCashTransactions(
            @retrofit.http.Body GetCashCollectedRequest req
    );

    /**
     * ApproveExpenseRequest is shared by delete, approve and reject, and each returns
     * ApproveExpenseResponse. The method name alone picks among the three paths.
     */
    @retrofit.http.POST("delivery/deleteExpenseReport")
    retrofit.Call<ApproveExpenseResponse> getResponseDelete(
            @retrofit.http.Body ApproveExpenseRequest req
    );

    @retrofit.http.POST("delivery/approveExpenseReport")
    retrofit.Call<ApproveExpenseResponse> getResponseApprove(
            @retrofit.http.Body ApproveExpenseRequest req
    );

    @retrofit.http.POST("delivery/rejectExpenseReport")
    retrofit.Call<ApproveExpenseResponse> getResponseReject(
            @retrofit.http.Body ApproveExpenseRequest req
    );

    /**
     * getResponseApprove is overloaded. With an ApproveTransferRequest it posts to
     * approveTransfer, and with an ApproveExpenseRequest it posts to approveExpenseReport.
     */
    @retrofit.http.POST("delivery/approveTransfer")
    retrofit.Call<ApproveTransferResponse> getResponseApprove(
            @retrofit.http.Body ApproveTransferRequest req
    );

    /**
     * getResponseReject is overloaded the same way: the argument type chooses rejectTransfer or
     * rejectExpenseReport.
     */
    @retrofit.http.POST("delivery/rejectTransfer")
    retrofit.Call<ApproveTransferResponse> getResponseReject(
            @retrofit.http.Body ApproveTransferRequest req
    );

    @retrofit.http.POST("delivery/resendPickupCode")
    retrofit.Call<ResendPickupCodeResponse> getResponse(
            @retrofit.http.Body ResendPickupCodeRequest req
    );

    @retrofit.http.POST("delivery/getExpenseImages")
    retrofit.Call<GetExpenseImagesResponse> getResponse(
            @retrofit.http.Body GetExpenseImagesRequest req
    );

    /**
     * The response class is spelled ReserverBikeResponse, and it has to be written that way
     * wherever this call is used.
     */
    @retrofit.http.POST("booking/doReserveBike")
    retrofit.Call<ReserverBikeResponse> getResponse(
            @retrofit.http.Body ReserveBikeRequest req
    );

    @retrofit.http.POST("delivery/getBookingPayments")
    retrofit.Call<GetBookingPaymentsResponse> getResponse(
            @retrofit.http.Body GetBookingPaymentsRequest req
    );

    /**
     * This is the only delete under the booking prefix. It is selected by
     * DeleteTransactionHistoryRequest and reads a DeleteTransactionResponse.
     */
    @retrofit.http.POST("booking/deletePaymentTransaction")
    retrofit.Call<DeleteTransactionResponse> getResponse(
            @retrofit.http.Body DeleteTransactionHistoryRequest req
    );

    @retrofit.http.POST("delivery/getBookingPenalties")
    retrofit.Call<GetBookingPenaltiesResponse> getResponse(
            @retrofit.http.Body GetBookingPenaltiesRequest req
    );

    /**
     * This method and the next take the same parameter and return type. Only the extra e in
     * getResponsee keeps them apart: renaming it to getResponse would duplicate the next signature
     * and fail to compile.
     */
    @retrofit.http.POST("booking/doCheckBikesAvailableForStation")
    retrofit.Call<ActiveBikeStationResponse> getResponsee(
            @retrofit.http.Body BikeStationRequest req
    );

    /**
     * With a BikeStationRequest, a plain getResponse call posts to doCheckBikesAvailable, not to
     * the ForStation variant above.
     */
    @retrofit.http.POST("booking/doCheckBikesAvailable")
    retrofit.Call<ActiveBikeStationResponse> getResponse(
            @retrofit.http.Body BikeStationRequest req
    );

    /**
     * The three transaction-table calls here each have their own request class, and so each is a
     * separate getResponse overload.
     */
    @retrofit.http.POST("delivery/paymentTransactionLog")
    retrofit.Call<TransactionHistorySendResponse> getResponse(
            @retrofit.http.Body TransactionHistorySendRequest req
    );

    @retrofit.http.POST("delivery/checkTransactionTableStatus")
    retrofit.Call<GetCheckTransactionTableStatusResponse> getResponse(
            @retrofit.http.Body GetcheckTransactionTableStatusRequest req
    );

    @retrofit.http.POST("delivery/addLogForTransactionTable")
    retrofit.Call<GetAddLogForTransactionTableResponse> getResponse(
            @retrofit.http.Body GetAddLogForTransactionTableRequest req
    );
    /**
     * The path ends in getAssignedBookingsNew, and GetAssignedBookingRequest routes calls to it.
     */
    @retrofit.http.POST("delivery/getAssignedBookingsNew")
    retrofit.Call<GetAssignedBookingResponse> getResponse(
            @retrofit.http.Body GetAssignedBookingRequest req
    );

    /**
     * This is the last overload, selected by GetUserInfoRequest under the admin prefix.
     */
    @retrofit.http.POST("admin/getUserInfo")
    retrofit.Call<GetUserInfoResponse> getResponse(
            @retrofit.http.Body GetUserInfoRequest req
    );
}
