/*
 * Callback contracts for background lookups: start is called before the work begins and finish
 * receives its result. The nested interfaces repeat that pair for a report result and a location
 * result.
 */
package com.ixvonia.springboard.models;

import com.ixvonia.springboard.webservices.lmapi.VectorCounty;
import com.ixvonia.springboard.webservices.sitexapi.Location;
import com.ixvonia.springboard.webservices.sitexapi.SitexApiResult;

public interface iCountyFips {
    
    public void start();

    public void finish(VectorCounty result);

    public static interface ReportViewer{
        public void start();
        
        public void finish(SitexApiResult result);
        
    }
    
    public static interface iLocationOwner{
        public void start();
        
        public void finish(Location result);        
    }    
}
