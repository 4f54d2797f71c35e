/*
 * Pairs an integer result code with the string returned by a web service.
 */
package com.brimenex.utility;

public class WebServiceStringResult {
    public WebServiceStringResult(int result, String wsResult) {
        this.result = result;
        this.webServiceResult = wsResult;
    }

    public int result;
    public String webServiceResult;
}
