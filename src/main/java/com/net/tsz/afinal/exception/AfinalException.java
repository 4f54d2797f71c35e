/*
 * Unchecked base exception for the library, with no added state.
 */
package com.net.tsz.afinal.exception;

public class AfinalException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
