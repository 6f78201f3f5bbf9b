package modules;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import androidx.room.Room;

import com.telsavo.data.local.EasyPlexDatabase;

import java.util.concurrent.TimeUnit;

import app.ads3.AppConstants;
import config.CommentConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ua.ApiClient;

/**
 * Builds the app-wide objects of the dependency graph: preferences, the backend API clients, the
 * database and the device checks.
 */
public class AppModule {

    /** Packet-capture / HTTP sniffer apps; one being installed blocks the app at start. */
    static final String[] SNIFFERS = {"app.greyshirts.sslcapture", "com.guoshi.httpcanary", "com.guoshi.httpcanary.premium",
            "com.minhui.networkcapture", "com.minhui.networkcapture.pro", "com.emanuelef.remote_capture"};
    /** Root manager apps. */
    static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.kingroot.kinguser"};

    public SharedPreferences provideSharedPreferences(Application application) {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /** The HTTP client of the API calls; it sends the signed-in user's token where a call gives none. */
    public OkHttpClient provideHttpClient(CommentConfig tokens) {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = tokens.getToken().accessToken;
                    if (token != null && request.header("Authorization") == null) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
    }

    /** A client of the backend API at baseUrl (the app's own API, or the TMDB / subtitles hosts). */
    public ApiClient provideApiClient(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    public EasyPlexDatabase provideDatabase(Application application) {
        return Room.databaseBuilder(application, EasyPlexDatabase.class, "easyplex.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /** The first installed app of the list, or null. */
    public ApplicationInfo provideInstalledApp(Context context, String[] packages) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : packages) {
            try {
                return packageManager.getApplicationInfo(name, 0);
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // next
            }
        }
        return null;
    }

    public ApplicationInfo provideSnifferInfo(Context context) {
        return provideInstalledApp(context, SNIFFERS);
    }

    public ApplicationInfo provideRootInfo(Context context) {
        return provideInstalledApp(context, ROOT_APPS);
    }

    public Boolean provideTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public String provideVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException notFound) {
            return null;
        }
    }

    public String provideBaseUrl() {
        return AppConstants.API_URL;
    }
}
