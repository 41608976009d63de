/*
 * Adds a "udid" entry from UDIDUtil for the app context to the map returned by
 * VolleyNetwork.getParams, changing and returning that same map.
 */
package com.brarofen.shuffle.request;

import com.brarofen.base.config.GlobalConfig;
import com.brarofen.nirvana.volley.VolleyNetwork;
import com.brarofen.udid.UDIDUtil;

import java.util.Map;

public class UdidParamsRequest extends VolleyNetwork {
    
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        params.put("udid", UDIDUtil.getUDID(GlobalConfig.getAppContext()));
        return params;
    }

}
