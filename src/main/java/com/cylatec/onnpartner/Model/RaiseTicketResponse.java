/*
 * Has no fields, so Gson parses any JSON object into it and keeps nothing.
 */
package com.cylatec.onnpartner.Model;

public class RaiseTicketResponse {
}
