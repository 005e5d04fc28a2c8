package app.media;

import android.app.Activity;

import androidx.media2.common.SessionPlayer;
import androidx.media2.player.MediaPlayer;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.InlineAdAdapter;
import com.mopub.mobileads.MoPubRewardedAds;

import java.util.List;
import java.util.Objects;

import app.ads.AdManager;
import app.ads.RewardedAdCallback;
import app.fileinfo.MediaLoader;
import components.OptionalValue;
import dialogs.DialogShowListeners;
import functions.MapFunction;
import inject.LazyValue;
import inject.ValueProvider;
import registry.ServiceRegistry;
import requests.Request;
import roomhelper.AutoCloseHelper;
import services.ServiceHandle;
import sqlite.SqlDatabase;
import sqlite.SqlStatement;
import sync.SyncGuard;
import tasks.TaskResult;

/**
 * One class serves several callback interfaces. Each method casts first and second to its own
 * types, so the pair passed in must match the method that will be called. kind is used only by
 * execute.
 */
public final class ActionDispatcher implements
        androidx.media2.player.d_2.k_2,
        MediaPlayer.j0_2,
        MapFunction,
        SyncGuard.GuardedTask,
        LazyValue.Handler,
        com.mopub.mobileads.b_2.d_2,
        SdkInitializationListener {

    public final Object first, second;
    public final int kind;

    public ActionDispatcher(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public void a(androidx.media2.player.s_2.b_2 callback) {
        final androidx.media2.player.d_2 p = (androidx.media2.player.d_2) first;
        final List list = (List) second;
        Objects.requireNonNull(p);
        callback.g(p, list);
    }

    @Override
    public Object apply(Object d) {
        final AutoCloseHelper.DeferredStatement db = (AutoCloseHelper.DeferredStatement) first;
        final MapFunction query = (MapFunction) second;

        // Binds the arguments at 1-based positions, so list index 0 binds to parameter 1.
        // Arguments that are not null, Long, Double, String or byte[] are skipped and leave their
        // parameter unbound. The bound statement is then handed to the query function.
        SqlStatement statement = ((SqlDatabase) d).compileStatement(db.sql);
        int i = 0;
        while(i < db.bindArgs.size()) {
            int position = i + 1;
            Object argument = db.bindArgs.get(i);
            if (argument == null) {
                statement.bindNull(position);
            } else if (argument instanceof Long) {
                statement.bindLong(position, (Long) argument);
            } else if (argument instanceof Double) {
                statement.bindDouble(position, ((Double) argument));
            } else if (argument instanceof String) {
                statement.bindString(position, ((String) argument));
            } else if (argument instanceof byte[]) {
                statement.bindBlob(position, ((byte[]) argument));
            }
            i = position;
        }
        return query.apply(statement);
    }

    @Override
    public void b(SessionPlayer.a_2 callback) {
        final MediaPlayer.e0_2 p = (MediaPlayer.e0_2) first;
        final List list = (List) second;
        callback.onTracksChanged(p.this$0, list);
    }

    public void onTaskComplete(Exception e) {
        final TaskCompletionSource src = (TaskCompletionSource) first;
        final TaskResult res = (TaskResult) second;
        ServiceHandle handle = ServiceRegistry.defaultHandle;

        // trySet does not throw if the task has already completed, so a second completion is
        // ignored.
        if (e != null) {
            src.trySetException(e);
        } else {
            src.trySetResult(res);
        }
    }

    @Override
    public Object execute() {
        // Kind 3 processes one request and returns its result. Any other kind processes the whole
        // iterable and returns null.
        switch (kind) {
            case 3:
                final MediaLoader loader = (MediaLoader) first;
                final Request resource = (Request) second;
                return loader.store.process(resource);
            default:
                final MediaLoader loader1 = (MediaLoader) first;
                final Iterable resources = (Iterable) second;
                loader1.store.processAll(resources);
                return null;
        }
    }

    @Override
    public void handle(ValueProvider value) {
        final LazyValue.Handler sink = (LazyValue.Handler) first;
        final LazyValue.Handler sink1 = (LazyValue.Handler) second;
        LazyValue.Handler<Object> noopHandler = OptionalValue.noopHandler;
        // The value goes to both handlers, first and then second.
        sink.handle(value);
        sink1.handle(value);
    }

    @Override
    public void onInitializationFinished() {
        final AdManager adManager = (AdManager) first;
        final Activity activity = (Activity) second;

        try {
            // Set before loadInterstitial, which does nothing while this flag is false.
            AdManager.interstitialEnabled = true;
            PersonalInfoManager currentManager = AdManager.personalInfoManager;
            // The consent dialog is offered here only when the manager exists and asks for it.
            if(currentManager != null && currentManager.shouldShowConsentDialog()){
                PersonalInfoManager personalInfoManager = AdManager.personalInfoManager;
                personalInfoManager.loadConsentDialog(new DialogShowListeners());
            }
            adManager.loadInterstitial(activity);
            // Installs a new rewarded callback bound to this manager and activity, then starts the
            // rewarded load.
            if(AdManager.interstitialEnabled) {
                adManager.rewardedListener = new RewardedAdCallback(adManager, activity);
                MoPubRewardedAds.setRewardedAdListener(adManager.rewardedListener);
                MoPubRewardedAds.loadRewardedAd("YOUR_MOPUB_REWARDED_AD_UNIT_ID");
            }

        }
        catch (Exception e){
            // Any failure during ad setup is only logged.
            e.printStackTrace();
        }

    }

    @Override
    public void onVisibilityChanged() {
        final InlineAdAdapter inlineAd = (InlineAdAdapter) first;
        final BaseAd realAd = (BaseAd) second;
        Objects.requireNonNull(inlineAd);

        // Order is kept: the ad's d() runs first, then the adapter is told the ad was shown and
        // auto-refresh resumes.
        realAd.d();
        inlineAd.onAdShown();
        inlineAd.onAdResumeAutoRefresh();
    }
}
