/*
 * Application object that prepares the process before any screen runs and tears shared resources
 * down on exit. onCreate publishes the instance statically and records version data. It then
 * starts logging, reads the database version from the bundled properties, builds the dependency
 * graph from ProductionModule and injects this object's own @Inject fields. Last, it installs the
 * injected exception handler for every thread. The order matters: the logger must exist before
 * property errors are logged, dbVersion must be parsed before the module is created, and the
 * handler is only available after injection. onTerminate closes the four DAOs and dispatches the
 * tracker.
 */
package com.ixraro.travelalarm.client.android;

import android.app.Application;
import android.os.Build;

import com.ixraro.android.common.analytics.Tracker;
import com.ixraro.android.common.logging.AndroidLogger;
import com.ixraro.android.common.logging.AndroidLoggerFactory;
import com.ixraro.android.common.properties.PropertyLoader;
import com.ixraro.android.common.utils.AppUtils;
import com.ixraro.travelalarm.client.android.common.PreferencesDAO;
import com.ixraro.travelalarm.client.android.common.exception.ExceptionHandler;
import com.ixraro.travelalarm.client.android.common.exception.UnexpectedException;
import com.ixraro.travelalarm.client.android.common.modules.DependencyManager;
import com.ixraro.travelalarm.client.android.common.modules.ProductionModule;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAddOnDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedAlarmDao;
import com.ixraro.travelalarm.client.android.core.data.db.ExtendedConnectionDao;
import com.ixraro.travelalarm.common.domain.SettingsDAO;

import java.util.Properties;

import javax.inject.Inject;

/**
 * Very basic application holder class.
 */
public class TravelAlarmApp extends Application {

    /**
     * Static handle to the running application; getInstance returns null until onCreate has
     * assigned it.
     */
    private static TravelAlarmApp instance;

    public static TravelAlarmApp getInstance() {
        return instance;
    }

    /**
     * Keys looked up in the properties loaded by PropertyLoader; onCreate reads only DB_VERSION.
     */
    public enum AppProperties {
        DB_VERSION("db.version"),
        DEV_EVENT_ON_BOOT("dev.event.onboot.enabled"),
        DEV_TRACE_NOTIFICATION("dev.trace.notification");

        private String mPropertyName;

        AppProperties(String aPropertyName) {
            mPropertyName = aPropertyName;
        }

        public String getPropertyName() {
            return mPropertyName;
        }
    }

    public static final Integer ALARM_LIMIT = 15;
    public static final Integer CONNECTION_LIMIT = 32;

    // theme style resource
    public static int themeResId = R.style.AppTheme;

    @Inject
    PreferencesDAO mPreferencesDao;

    @Inject
    SettingsDAO mSettingsDao;

    @Inject
    Tracker mTracker;

    @Inject
    ExtendedAlarmDao mAlarmDao;

    @Inject
    ExtendedAddOnDao mAddOnDao;

    @Inject
    ExtendedConnectionDao mConnectionDao;

    @Inject
    ExceptionHandler mExceptionHandler;

    private Integer versionCode;

    private String versionName;

    private AndroidLogger logger;

    /**
     * Stays -1 until onCreate parses the db.version property, so getDbVersion returns -1 before
     * startup completes.
     */
    private int dbVersion = -1;

    public enum Caller {ALARMS_WIDGET, ALARMS_SCREEN, CONN_DETAILS_SCREEN}

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;


        // On API levels below FROYO (8), turns off HTTP keep-alive for the whole process through
        // the http.keepAlive system property.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }

        loadVersionInfo();

        AndroidLoggerFactory.init(getApplicationContext());
        setLogger(AndroidLoggerFactory.getLogger(TravelAlarmApp.class));
        logger.debug("logger initialized ...");

        // A null result aborts startup with an UnexpectedException carrying the localized startup
        // error text; the detailed reason goes only to the log.
        Properties properties = PropertyLoader.getInstance().load(getResources());
        if (properties == null) {
            String errMsg = "Unable to load properties.";
            logger.error(errMsg);
            // string resource of the error message
            throw new UnexpectedException(getResources().getString(R.string.error_startup));
        }
        String dbVersionStr = properties.getProperty(AppProperties.DB_VERSION.getPropertyName());
        if (dbVersionStr == null) {
            String errMsg = "Unable to load property \"" + AppProperties.DB_VERSION.getPropertyName() + "\"";
            logger.error(errMsg);
            throw new UnexpectedException(getResources().getString(R.string.error_startup));
        }
        // Integer.valueOf throws NumberFormatException for non-numeric text; for example "3" gives
        // 3, which is then passed to ProductionModule.
        this.dbVersion = Integer.valueOf(dbVersionStr);

        // Builds the graph with this context and the parsed dbVersion, then injects this object.
        // Every @Inject field, including mExceptionHandler, is null before this call.
        DependencyManager.getInstance()
                .createGraph(new Object[]{new ProductionModule(this, dbVersion)})
                .inject(this);

        // Only possible after injection; from here on, uncaught exceptions on any thread go to the
        // injected handler.
        Thread.setDefaultUncaughtExceptionHandler(mExceptionHandler);
    }

    public void setLogger(AndroidLogger aLogger) {
        logger = aLogger;
    }

    private void loadVersionInfo() {
        setVersionInfo(AppUtils.getVersionCode(this, getClass()),
                AppUtils.getVersionName(this, getClass()));
    }

    public void setVersionInfo(Integer versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public final void onTerminate() {
        // Assumes onCreate finished injection; otherwise these fields are null and the calls
        // throw.
        mConnectionDao.close();
        mAlarmDao.close();
        mSettingsDao.close();
        mAddOnDao.close();
        mTracker.dispatch();

        super.onTerminate();
    }

    /**
     * Returns -1 when called before onCreate has parsed the property.
     */
    public final Integer getDbVersion() {
        return this.dbVersion;
    }

    public final CharSequence getVersionName() {
        return this.versionName;
    }

    public final Integer getVersionCode() {
        return this.versionCode;
    }

}
