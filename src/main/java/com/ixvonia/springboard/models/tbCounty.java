/*
 * ORMLite table row for a county: a generated integer key, the owning state id, a name, a FIPS
 * code and an optional deleted marker. The static getCounties also fetches the counties for a
 * state from the web service on a background AsyncTask. It hands them to an iCountyFips listener,
 * calling start before the fetch and finish with the result afterward.
 */
package com.ixvonia.springboard.models;

import android.os.AsyncTask;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixvonia.springboard.webservices.lmapi.VectorCounty;
import com.ixvonia.springboard.webservices.lmapi.wsCountyFips;

@DatabaseTable
public class tbCounty {

    public static final String ID = "_id";
    public static final String IDS = "id_state";
    public static final String NAME = "name";
    public static final String FIPS = "fips";
    public static final String DEL = "deleted";

    /**
     * Assigned by the database on insert, so it stays null on a new object until the object is
     * saved.
     */
    @DatabaseField(generatedId = true, columnName = ID)
    private Integer id;
    @DatabaseField(canBeNull = false, columnName = IDS)
    private Integer id_state;
    @DatabaseField(canBeNull = false, columnName = NAME)
    private String name;
    @DatabaseField(canBeNull = false, columnName = FIPS)
    private String fips;
    /**
     * The only nullable column; the three-argument constructor leaves it null.
     */
    @DatabaseField(canBeNull = true, columnName = DEL)
    private String deleted;

    public tbCounty(int p_ids, String p_name, String p_fips) {
        this.id_state = p_ids;
        this.name = p_name;
        this.fips = p_fips;
    }

    /**
     * No-argument constructor that ORMLite needs to build objects from rows read out of the
     * database.
     */
    public tbCounty() {}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId_state() {
        return id_state;
    }

    public void setId_state(Integer p_id) {
        this.id_state = p_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String p_name) {
        this.name = p_name;
    }

    public String getFips() {
        return fips;
    }

    public void setFips(String p_fips) {
        this.fips = p_fips;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String p_deleted) {
        this.deleted = p_deleted;
    }
    
    
    /**
     * Starts the fetch and returns null at once. The counties reach the caller only through
     * fips.finish, so the return value carries no data.
     */
    public static VectorCounty getCounties(final iCountyFips fips, final String state){
        
        // start runs in onPreExecute and finish in onPostExecute, so the two calls bracket the
        // background request in that order.
        new AsyncTask<Void, Void, VectorCounty>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();                
                fips.start();
            }

            @Override
            protected VectorCounty doInBackground(Void... arg0) {                
                // Runs off the UI thread; the state is passed to the service unchanged.
                return new wsCountyFips().GetCounties(state);                
            }

            @Override
            protected void onPostExecute(VectorCounty result) {
                super.onPostExecute(result);                
                fips.finish(result);  
            }            
        }.execute();        
        return null;
    }
    
    
}
