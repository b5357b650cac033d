package com.fenterex.auth;

/**
 * The app's sign-in store; the chat rows take it but read nothing from it, so it holds nothing here.
 */
public class AuthStore {
}
