/*
 * Turns a recognizer JSON result into plain text by joining, in order, the first candidate word of
 * each entry in the ws array.
 */
package com.synobex;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class SpeechJsonParser
{ 
    public static String parseResult(String json) 
    {  
        StringBuffer ret = new StringBuffer();  
   
        try
        {  
           JSONTokener tokener = new JSONTokener(json);  
         
           JSONObject joResult = new JSONObject(tokener);  
           JSONArray words = joResult.getJSONArray("ws");  
           for (int i = 0; i < words.length(); i++) 
           {  
              // 转写结果词，默认使用第一个结果  
              JSONArray items = words.getJSONObject(i).getJSONArray("cw");  
              // Only candidate 0 is used. For example, ws entries with cw words ab and c give abc,
              // and a parse error part way through returns the words joined so far.
              JSONObject obj = items.getJSONObject(0);	
              ret.append(obj.getString("w"));	
           }  
        } catch (Exception e)
        {  
            e.printStackTrace();  
        }  
        
        return ret.toString();  
    }
}
