/*
 * Loads a separately named performer class by reflection and forwards the application, app key and
 * optional user ID to its static start method; any failure, including that class being absent, is
 * silently swallowed.
 */
package com.zendarel.uem.comm;

import android.app.Application;

import java.lang.reflect.Method;

public final class AgentEngine {
    public static void start(Application application, final String appKey){
    	start(application, appKey, null);
    }

    public static void start(Application application, final String appKey,final String userID){
    	try{
    		Class<?> engineClass = Class.forName("com.zendarel.uem.comm.AgentEngine_Performer");
    		// The target must be a public static method with exactly these three parameter types.
    		Method method = engineClass.getMethod("start", Application.class, String.class,String.class);
    		method.invoke(null, application, appKey, userID);
    	}catch(Exception e){
    	}
    }
}
