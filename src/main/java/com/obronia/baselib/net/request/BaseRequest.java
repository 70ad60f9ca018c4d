/*
 * Request holder made of a target URL and form parameters, which keep their insertion order.
 */
package com.obronia.baselib.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseRequest {
    public String url;
    public final Map<String, String> params = new LinkedHashMap<>();
}
