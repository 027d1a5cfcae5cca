/*
 * Wraps one SharedPreferences file behind typed put and get calls that choose an editor or getter
 * method from the runtime class's simple name. Strings are stored Base64 encoded behind a fixed
 * marker prefix. The String read path strips and decodes that marker, and plain strings without it
 * pass through unchanged. Integer, Boolean, Float and Long go in and out as native preference
 * types. Each write commits at once, and exceptions are printed and swallowed, so failures show up
 * only as missing values or null results.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Map;
import java.util.Set;

/**
 * 该类是用来简化SharedPreferences的操作
 * 
 */
public class SharedPreferencesHelper {
	
    /**
     * Default file name used by the one-argument getInstance.
     */
    public static final String name_file ="shared";

    
	/**
	 * Marker put in front of every encoded string; the String read path uses it to tell encoded
	 * values from plain ones written elsewhere.
	 */
	private String ISOLD_OR_NEW="isoldornew";
	//每次需要用名字 来获取不同的SharedPreferences 去保存准备的数据 
    private SharedPreferences sharedPreferences;
    
    private SharedPreferencesHelper(Context context, String name, int mode) {
    	sharedPreferences=context.getSharedPreferences(name, mode);
    }
    
    /**
     * Builds a new wrapper on each call; instances share nothing but the underlying preferences
     * file, here "shared" in private mode.
     */
    public static SharedPreferencesHelper getInstance(Context context){
    	return new SharedPreferencesHelper(context,name_file, Context.MODE_PRIVATE);
    }
   
    //需要传入特定的 名字去获取特定的sharedPreferences
    public static SharedPreferencesHelper getInstance(Context context,String name,int mode){
    	return new SharedPreferencesHelper(context,name,mode);
    }
    
    /**
     * 用来存储数据的接口 需要传入 key ,value
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        // A null key skips the write entirely.
        if(key != null){
            try {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if(value == null){
                    // A null value is saved as an empty string, which encodes to nothing, so the
                    // stored text is the marker alone and reads back as "" rather than as the
                    // default.
                    value = "";
                }
                if(value != null){
                    if("String".equals(value.getClass().getSimpleName())){
                    	//字符串先做Base64编码，再加上前缀标记
                    	String finalValues=(String)value;
                    	// For example "ab" encodes to "YWI=" and is stored as "isoldornewYWI=";
                    	// padding is kept because only NO_WRAP and URL_SAFE are set.
                    	finalValues= Base64.encodeToString(finalValues.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
                    	finalValues=ISOLD_OR_NEW+finalValues;
                        editor.putString(key, finalValues);
                    }else if("Integer".equals(value.getClass().getSimpleName())){
                        editor.putInt(key, (Integer)value);
                    }else if("Boolean".equals(value.getClass().getSimpleName())){
                        editor.putBoolean(key, (Boolean)value);
                    }else if("Float".equals(value.getClass().getSimpleName())){
                        editor.putFloat(key, (Float)value);
                    }else if("Long".equals(value.getClass().getSimpleName())){
                        // Types outside these five, such as Double, match no branch, so commit
                        // runs with an empty edit.
                        editor.putLong(key, (Long)value);
                    }
                }
                // commit writes synchronously before put returns.
                editor.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void putStringValue(String key,String value){
    	if (key != null) {
    		 put(key, value);
		}
    }
    public  void putBoolean(String key,boolean value){
    	if (key != null) {
   		 put(key, value);
		}
    }
    
    
    
    
    public void put(Map<String, String> data) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(data != null){
            Set<String> keys = data.keySet();
            for (String key : keys) {
                Object value = data.get(key);
                // Each entry goes through the single-value put, which opens and commits its own
                // editor, so entries are encoded and saved one by one.
                put(key, value);
            }
        }
        editor.commit();
    }

    public Object get(String key, Object defValue) {
    	if (defValue==null) {
			return get(key, String.class, defValue);
		}
    	// The default's class picks the getter, so an Integer default reads an int; a null default
    	// takes the String path.
    	return get(key, defValue.getClass(), defValue);
    }
    
    
    public String getString(String key,String defValue){
    	if (defValue==null) {
    		return (String)get(key, String.class, defValue);
		}else{
			return (String)get(key, defValue.getClass(), defValue);
		}
    }
    
    public Object get(String key, Class valuesType, Object defValue) {
        Object value = null;
        try {
            String valueType = valuesType.getSimpleName();
            if("String".equals(valueType)){
            	if (defValue==null) {
            		// With no default a missing key gives null here, the prefix check then throws,
            		// and the catch below returns null.
            		String valss= sharedPreferences.getString(key, null);
					if (valss.startsWith(ISOLD_OR_NEW)) {
						// replace removes the marker before decoding with the same flags used in
						// put.
						byte[] bt= Base64.decode(valss.replace(ISOLD_OR_NEW, ""), Base64.NO_WRAP | Base64.URL_SAFE);
						return new String(bt);
					}else{
						return sharedPreferences.getString(key, null);
					}
				}
                String valss= sharedPreferences.getString(key, "");
                if(TextUtils.isEmpty(valss))
                {
                    // An empty or missing stored string yields the default's text.
                    return defValue.toString();
                }else if (valss.startsWith(ISOLD_OR_NEW)) {
					byte[] bt= Base64.decode(valss.replace(ISOLD_OR_NEW, ""), Base64.NO_WRAP | Base64.URL_SAFE);
					return new String(bt);
				}else{
					 // Values without the marker are returned as stored.
					 return sharedPreferences.getString(key, (String)defValue);
				}
               
            }else if("Integer".equals(valueType)){
                // A stored value of another type makes the getter throw; the catch then leaves the
                // result null, as it is for any type not listed here.
                value = sharedPreferences.getInt(key, (Integer)defValue);
            }else if("Boolean".equals(valueType)){
                value = sharedPreferences.getBoolean(key, (Boolean)defValue);
            }else if("Float".equals(valueType)){
                value = sharedPreferences.getFloat(key, (Float)defValue);
            }else if("Long".equals(valueType)){
                value = sharedPreferences.getLong(key, (Long)defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    
    public void delete(String key){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }
    
    public void deleteAll() throws Exception{
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
    
}
