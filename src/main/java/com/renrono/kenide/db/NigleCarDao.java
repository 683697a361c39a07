/*
 * Gives the app one shared ORMLite DAO for NigleCar rows and wraps its common queries. The first
 * call to getInstance or getDao builds the singleton. Its constructor takes the SQLiteHelper from
 * OpenHelperManager with the application context and creates the DAO. The methods then filter or
 * update rows by uid, owen and the current flag, which marks a user's selected car. Every method
 * catches SQLException and prints it, so callers see null, 0 or no effect, and cannot tell a
 * failure from an empty result.
 */
package com.renrono.kenide.db;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.renrono.kenide.MyApplication;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NigleCarDao {
    /**
     * Public and non-final, so callers can also use it directly. It stays null if the constructor
     * failed, and then every method here throws NullPointerException.
     */
    public Dao<NigleCar, String> nigleDao;
    private SQLiteHelper mHelper;
    /**
     * Volatile so that the double-checked creation in getInstance and getDao publishes a fully
     * constructed object to other threads.
     */
    private static volatile NigleCarDao instance;


    public void deleteCars(String id){
        try {
            nigleDao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes every car of the uid with the given owen value; the two conditions are joined with
     * AND.
     */
    public void deleteCars(String uid,int owen){
        try {
            DeleteBuilder<NigleCar, String> builder = nigleDao.deleteBuilder();
            builder.where();
            builder.where().eq("owen",owen).and().eq("uid",uid);

            nigleDao.delete(builder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private NigleCarDao() {
        try {
            // The helper is taken here and handed back in finalize. ORMLite's OpenHelperManager
            // counts these uses.
            mHelper = OpenHelperManager.getHelper(MyApplication.getInstance(),SQLiteHelper.class);
            nigleDao = DaoManager.createDao(mHelper.getConnectionSource(), NigleCar.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands back the raw ORMLite DAO rather than this wrapper. It creates the singleton on first
     * use, in the same way as getInstance.
     */
    public static Dao<NigleCar, String> getDao(){
        if (instance == null){
            synchronized(NigleUserDao.class){
                if (instance == null){
                    instance = new NigleCarDao();
                }
            }
        }
        return instance.nigleDao;
    }

    public static NigleCarDao getInstance(){
        if (instance == null){
            synchronized(NigleUserDao.class){
                if (instance == null){
                    instance = new NigleCarDao();
                }
            }
        }
        return instance;
    }

    /**
     * 当前车切换
     * @param uid
     * @param carId
     */
    public void changeCar(String uid,String carId) {
        // First clears the flag on every car of the uid that has current=1, then sets it on carId.
        // Doing it in this order leaves only one selected car. If carId is not found, the user
        // ends up with no selected car. Each update commits on its own, so an SQLException partway
        // through stops before the later updates.
        try {
            Map<String,Object> map = new HashMap<>();
            map.put("current",1);
            map.put("uid",uid);
            List<NigleCar> list = nigleDao.queryForFieldValues(map);
            if (list!= null){
                for (NigleCar nigleCar : list) {
                    nigleCar.setCurrent(0);
                    nigleDao.update(nigleCar);
                }
            }
            NigleCar car = nigleDao.queryForId(carId);
            if (car != null){
                car.setCurrent(1);
                nigleDao.update(car);
            }

            Map<String,Object> test = new HashMap<>();
            test.put("uid",uid);
            List<NigleCar> list1 = nigleDao.queryForFieldValues(test);
            System.out.println(list1);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the current flag on all of the uid's cars, leaving none selected.
     */
    public void changeCarUnSelect(String uid,String carId) {
        try {

            Map<String,Object> map = new HashMap<>();
            map.put("current",1);
            map.put("uid",uid);
            List<NigleCar> list = nigleDao.queryForFieldValues(map);
            if (list!= null){
                for (NigleCar nigleCar : list) {
                    nigleCar.setCurrent(0);
                    nigleDao.update(nigleCar);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    public void deleteAllCars() {
        try {
            DeleteBuilder<NigleCar, String> builder = nigleDao.deleteBuilder();
            builder.where();
            // Matches owen=2 OR owen=1 across all users, not one uid.
            builder.where().eq("owen",2).or().eq("owen",1);
            nigleDao.delete(builder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        OpenHelperManager.releaseHelper();
    }

    /**
     * Returns the first row with current=1 for the uid. It returns null when there is none or when
     * the query throws.
     */
    public NigleCar findCurrentCar(String uid) {
        Map<String,Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("current",1);
        try {
            List<NigleCar> list = nigleDao.queryForFieldValues(map);
            if (list != null && !list.isEmpty()){
                return list.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<NigleCar> getCars(String uid, int owen) {
        List<NigleCar> list = null;
        try {
            QueryBuilder<NigleCar, String> qb = nigleDao.queryBuilder();
            qb.where().eq("owen", owen).and().eq("uid",uid);
            // Descending order on current, so the selected car (1) comes before the others (0).
            // For example, rows with current 0,1,0 come back with the 1 first.
            qb.orderBy("current",false);
            list = nigleDao.query(qb.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Null when the query throws, and otherwise a list that may be empty.
        return  list;
    }

    /**
     * Looks up a NigleCar by primary key and returns null if there is none or on error.
     */
    public NigleCar getUser(String id){
        try {
            return nigleDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 保存车辆信息
     * @param nigleCar
     */
    public int save(NigleCar nigleCar) {
        // Replaces rather than merges: an existing row with the same id is deleted and the given
        // object is inserted. Every column, current included, then takes the caller's values. The
        // result is the insert count (1 on success), not an id, and 0 on failure.
        int id = 0;
        try {
            NigleCar nigleCar1 = nigleDao.queryForId(nigleCar.getId());
            if (nigleCar1 != null) {
                nigleDao.deleteById(nigleCar1.getId());
            }
            id = nigleDao.create(nigleCar);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return id;
    }

    public int saveOrUpdate(NigleCar car){
        try {
            NigleCar car1 = nigleDao.queryForId(car.getId());
            if (car1 == null) {
                return save(car);
            }else {
                // Keeps the stored selection flag when the row exists, turning a stored null into
                // 0. This stops an incoming object with current=0 from deselecting the car. The
                // result is the number of rows updated.
                car.setCurrent(car1.getCurrent()==null?0:car1.getCurrent());
                return nigleDao.update(car);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies the stored current flag into car and updates the row with the same id. It returns 0
     * on every path, including after a successful update.
     */
    public int updateId(NigleCar car,String id){
        try {
            NigleCar stored = nigleDao.queryForId(car.getId());
            if (stored == null) {
                return 0;
            }
            car.setCurrent(stored.getCurrent());
            nigleDao.update(car);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
