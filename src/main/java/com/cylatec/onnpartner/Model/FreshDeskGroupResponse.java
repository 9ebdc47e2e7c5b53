/*
 * No fields, only an empty static nested class, so Gson fills nothing into it.
 */
package com.cylatec.onnpartner.Model;

public class FreshDeskGroupResponse {

    public static class GroupDataList {
    }
}
