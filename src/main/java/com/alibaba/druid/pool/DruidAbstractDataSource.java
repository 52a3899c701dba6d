/*
 * Declares accessor stubs for Druid's abstract data source, matched against that class and its
 * subclasses through @Inspect. Each getter returns whatever Inspecter.callOriginal() yields, cast
 * to the declared type.
 */
package com.alibaba.druid.pool;

import com.tingyun.api.agent.inspect.Inspect;
import com.tingyun.api.agent.inspect.Inspecter;
import com.tingyun.api.agent.inspect.MatchType;

@Inspect(type=MatchType.BaseClass,originalName="com.alibaba.druid.pool.DruidAbstractDataSource")
public abstract class DruidAbstractDataSource {
	
	/**
	 * Left abstract so the DruidDataSource stub supplies it.
	 */
	public abstract int getActiveCount();
	
	public String getName(){
		return (String) Inspecter.callOriginal();
	}
	
	public int getInitialSize(){
		// The Integer cast is unboxed on return, so a null result here or in the other int getters
		// would throw NullPointerException.
		return (Integer)Inspecter.callOriginal();
	}
	
	public String getUrl() {
        return (String)Inspecter.callOriginal();
    }

    public String getDriverClassName() {
        return (String)Inspecter.callOriginal();
    }
    
    public int getMinIdle(){
    	return (Integer)Inspecter.callOriginal();
    }
    
    public int getMaxIdle(){
    	return (Integer)Inspecter.callOriginal();
    }
    
    public int getMaxActive(){
    	return (Integer)Inspecter.callOriginal();
    }
}
