package com.cylatec.onnpartner.Model;

public class CheckTransactionTableStatus {
}
