/*
 * Holds one JavaScript-bridge message and converts it to and from JSON. A call carries
 * handlerName, data and an optional callbackId for the reply. A reply carries responseId plus
 * responseData. MessageDispatcher tells the two apart by whether responseId is empty, and
 * SendResponseCallback builds a reply by copying a call's callbackId into responseId.
 */
package app.jsbridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMessage {
    public String callbackId;
    public String data;
    public String handlerName;
    public String responseData;
    public String responseId;

    public String getCallbackId() {
        return this.callbackId;
    }

    public String getData() {
        return this.data;
    }

    public String getHandlerName() {
        return this.handlerName;
    }

    public String getResponseData() {
        return this.responseData;
    }

    public String getResponseId() {
        return this.responseId;
    }

    public void setCallbackId(String str) {
        this.callbackId = str;
    }

    public void setData(String str) {
        this.data = str;
    }

    public void setHandlerName(String str) {
        this.handlerName = str;
    }

    public void setResponseData(String str) {
        this.responseData = str;
    }

    public void setResponseId(String str) {
        this.responseId = str;
    }

    /**
     * With org.json, putting a null value removes the key, so fields that are null are simply left
     * out of the output. The method returns null only when a JSONException is caught.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callbackId", this.getCallbackId());
            jsonObject.put("data", this.getData());
            jsonObject.put("handlerName", this.getHandlerName());
            jsonObject.put("responseData", this.getResponseData());
            jsonObject.put("responseId", this.getResponseId());
            return jsonObject.toString();
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
            return null;
        }
    }

    /**
     * Expects a JSON array of message objects, and any key that is missing becomes null. Errors
     * are caught, so the list holds whatever parsed before the failure: a non-array string gives
     * an empty list, and an array whose third element is not an object gives two messages.
     * getString coerces values, so a number 5 becomes "5".
     */
    public static List<BridgeMessage> parseList(String data) {
        List<BridgeMessage> list = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(data);

            for (int i = 0; i < jsonArray.length(); i++) {
                BridgeMessage bridgeMessage = new BridgeMessage();
                JSONObject jSONObject = jsonArray.getJSONObject(i);

                bridgeMessage.setHandlerName(jSONObject.has("handlerName") ? jSONObject.getString("handlerName") : null);
                bridgeMessage.setCallbackId(jSONObject.has("callbackId") ? jSONObject.getString("callbackId") : null);
                bridgeMessage.setResponseData(jSONObject.has("responseData") ? jSONObject.getString("responseData") : null);
                bridgeMessage.setResponseId(jSONObject.has("responseId") ? jSONObject.getString("responseId") : null);
                bridgeMessage.setData(jSONObject.has("data") ? jSONObject.getString("data") : null);

                list.add(bridgeMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
