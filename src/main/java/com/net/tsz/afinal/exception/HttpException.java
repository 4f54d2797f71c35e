/*
 * Unchecked network error, a subtype of AfinalException.
 */
package com.net.tsz.afinal.exception;

/**
 * 网络异常
 * 
 *
 */
public class HttpException extends AfinalException {
    private static final long serialVersionUID = 1L;
}
