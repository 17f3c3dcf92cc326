/*
 * Collects unrelated helpers behind one class. Instances implement several single-method
 * interfaces, and the kind field picks what toString and get return. Static methods cover a
 * foreground texting service, media codecs, layout props, type nullability, fonts, camera feature
 * groups and copy-on-write maps. The service helpers share one preferences file, with the keys
 * "enabled" and "status_line", and two notification channels. Every helper that posts a
 * notification first calls createNotificationChannels so its channel exists. restartIfEnabled
 * calls startShopService, and a failed start falls back to showAlertNotification; scheduleWatchdog
 * arms an alarm aimed at WatchdogReceiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;

import expo.modules.bayvioshopphone.ShopPhoneService;
import expo.modules.bayvioshopphone.WatchdogReceiver;
import expo.modules.kotlin.exception.CodedException;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConsumerHelper implements ValueConverter, TrackOutputSink, ValueConsumer, ValueProvider,
        FailureListener, ReturnTypeSource, CodecAdapterFactory {

    /**
     * Null until ensureInstance runs; after that it holds one instance of kind 0.
     */
    public static ConsumerHelper instance;

    /**
     * Shared instances that differ only in kind. get returns a new cached thread pool for all of
     * them, since only kind 8 takes the other branch.
     */
    public static final ConsumerHelper FIVE_CONSUMER = new ConsumerHelper(5);

    public static final ConsumerHelper SIX_CONSUMER = new ConsumerHelper(6);

    public static final ConsumerHelper SEVEN_CONSUMER = new ConsumerHelper(7);

    public static final ConsumerHelper ONE_CONSUMER = new ConsumerHelper(1);

    public static final ConsumerHelper FOUR_CONSUMER = new ConsumerHelper(4);

    public static final ConsumerHelper THREE_CONSUMER = new ConsumerHelper(3);

    private static final String TAG_FOR_FACE_DETECTION = "MobileVisionBase";

    /**
     * Read by toString (15 gives "EmptyConsumer") and get (8 gives a FlowRowScopeInstance). The
     * HostConfig and Context constructors set it to 9 and 25 without reading their argument.
     */
    public final int kind;

    public ConsumerHelper(HostConfig config) {
        kind = 9;
    }

    public ConsumerHelper(int kind) {
        this.kind = kind;
    }

    public ConsumerHelper(Context context) {
        kind = 25;
    }

    /**
     * These three sink methods always throw, so an instance must not be used where those sinks are
     * written to.
     */
    @Override
    public void throwUnsupportedNoArgs() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackSink throwUnsupportedRange(int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void throwUnsupportedConsumer(SeekMapInfo seekMap) {
        throw new UnsupportedOperationException();
    }

    /** Posts a tappable, auto-cancelling alert; any failure is swallowed. */
    public static void showAlertNotification(Context context, String title, String body) {
        // The catch covers every step, so a missing channel, icon or service makes the alert
        // silently not appear; callers such as startShopService never see an exception from here.
        try {
            // On Android 8 and later a notification posted to a channel that does not exist is not
            // shown, so the alert channel is created before building.
            createNotificationChannels(context);
            Notification.Builder builder =
                    new Notification.Builder(context, "bayvio-shop-phone-alert");
            builder
                    .setContentTitle(title)
                    .setContentText(body)
                    .setStyle(new Notification.BigTextStyle().bigText(body));

            // getIdentifier returns 0 when no drawable with that name is packaged, and the app's
            // launcher icon is used instead.
            int icon = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
            if (icon == 0) {
                icon = context.getApplicationInfo().icon;
            }
            builder.setSmallIcon(icon);
            builder.setAutoCancel(true);

            // Null when the package has no launcher activity; the alert is then posted without a
            // tap action.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. Request
                // code 0 with the same launch intent means this and the status notification share
                // one PendingIntent, which FLAG_UPDATE_CURRENT refreshes in place.
                PendingIntent pending = PendingIntent.getActivity(
                        context, 0, launch,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                if (pending != null) {
                    builder.setContentIntent(pending);
                }
            }

            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // A fixed id makes each new alert replace the previous one instead of stacking.
            manager.notify(71271, builder.build());
        } catch (Exception ignored) {
        }
    }

    /** Creates the low-importance service channel and the high-importance alert channel. */
    public static void createNotificationChannels(Context context) {
        // The channel ids here must match the ones passed to the builders in showAlertNotification
        // and buildStatusNotification. Creating a channel that already exists only updates its
        // name and description, so calling this on every notification is harmless.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        NotificationChannel serviceChannel =
                new NotificationChannel(
                        "bayvio-shop-phone",
                        "Shop phone service",
                        NotificationManager.IMPORTANCE_LOW);
        serviceChannel.setDescription("Shown while this phone sends and receives the shop's texts for Corvane.");
        serviceChannel.setShowBadge(false);
        manager.createNotificationChannel(serviceChannel);

        NotificationChannel alertChannel =
                new NotificationChannel(
                        "bayvio-shop-phone-alert",
                        "Shop phone problems",
                        NotificationManager.IMPORTANCE_HIGH);
        alertChannel.setDescription("Tells you when the shop phone service stopped.");
        manager.createNotificationChannel(alertChannel);
    }

    /**
     * The codec is chosen by exact name from the configuration's codec info. createByCodecName
     * throws IOException when that codec cannot be created.
     */
    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String name = ((CodecInfo) configuration.codecInfo).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    /** Maps an overflow prop value, ignoring case; unknown or null values give the fallback. */
    public static OverflowMode parseOverflow(String value, OverflowMode fallback) {
        // The null guard is needed because a switch on a null String throws NullPointerException.
        // Matching ignores case, so "Scroll" gives SCROLL, while "auto" or "" gives the fallback.
        if (value != null) {
            switch (value.toLowerCase(Locale.ROOT)) {
                case "visible":
                    return OverflowMode.VISIBLE;
                case "scroll":
                    return OverflowMode.SCROLL;
                case "hidden":
                    return OverflowMode.HIDDEN;
                default:
                    break;
            }
        }
        return fallback;
    }

    /**
     * With VISIBLE as the fallback, null or an unknown value such as "clip" gives VISIBLE.
     */
    public static OverflowMode parseOverflowOrVisible(ConsumerHelper helper, String value) {
        return parseOverflow(value, OverflowMode.VISIBLE);
    }

    /** Hit-test mode of a view; a disabled view is not hit itself but its children may be. */
    public static HitTestMode resolveHitTestMode(View host) {
        // Views that do not implement PointerEventsView are treated as AUTO.
        PointerEventsMode pointerEvents =
                host instanceof PointerEventsView ? ((PointerEventsView) host).getPointerEvents() : PointerEventsMode.AUTO;
        // Disabled views change only two modes: AUTO becomes BOX_NONE, so children can still be
        // hit, and BOX_ONLY becomes NONE. Other modes fall through to the normal mapping.
        if (!host.isEnabled()) {
            if (pointerEvents == PointerEventsMode.AUTO) {
                return HitTestMode.BOX_NONE;
            }
            if (pointerEvents == PointerEventsMode.BOX_ONLY) {
                return HitTestMode.NONE;
            }
        }
        // Maps by ordinal, so the result depends on the declaration order of PointerEventsMode;
        // reordering its constants changes every result.
        switch (pointerEvents.ordinal()) {
            case 0:
                return HitTestMode.NONE;
            case 1:
                return HitTestMode.BOX_NONE;
            case 2:
                return HitTestMode.BOX_ONLY;
            case 3:
                return HitTestMode.AUTO;
            default:
                Branches.unreachable();
                return null;
        }
    }

    /** Wraps the type as not-null when that changes its meaning, else returns null. */
    public static NotNullType wrapIfSupported(ConcreteType type, boolean useCorrectedNullability) {
        // A type that is already NotNullType is returned as it is.
        if (type instanceof NotNullType) {
            return (NotNullType) type;
        }
        boolean supported;
        // Only type parameters and captured types can be wrapped; any other type ends with
        // supported false and a null result.
        if (!(type.typeConstructor().declarationDescriptor() instanceof TypeParameterRef)
                && !(type instanceof CapturedTypeRef)) {
            supported = false;
        } else {
            ClassifierRef descriptor = type.typeConstructor().declarationDescriptor();
            LazyTypeParameterRef lazyParameter;
            if (descriptor instanceof LazyTypeParameterRef) {
                lazyParameter = (LazyTypeParameterRef) descriptor;
            } else {
                lazyParameter = null;
            }
            supported = true;
            // A lazy type parameter that is not yet initialized counts as supported without being
            // inspected. Otherwise, with corrected nullability and a type-parameter descriptor,
            // the type must be nullable; in every other case the lower bound must not be a subtype
            // of Any.
            if (lazyParameter == null || lazyParameter.initialized) {
                supported = useCorrectedNullability && type.typeConstructor().declarationDescriptor() instanceof TypeParameterRef
                        ? NullabilityUtils.isNullableType(type)
                        : !SubtypeChecks.isSubtypeOfAny(CheckerContexts.DEFAULT.newState(),
                                FlexibleTypes.lowerIfFlexible(type), SupertypePolicies.LOWER_IF_FLEXIBLE);
            }
        }
        if (supported) {
            if (type instanceof BoundedFlexibleType) {
                BoundedFlexibleType flexible = (BoundedFlexibleType) type;
                // A flexible type's lower and upper bounds must share a type constructor before
                // its lower bound is wrapped.
                Assertions.checkSame(flexible.lowerBound.typeConstructor(), flexible.upperBound.typeConstructor());
            }
            // The wrapped type is the lower bound with nullability removed, and it records which
            // nullability rule produced it.
            return new NotNullType(FlexibleTypes.lowerIfFlexible(type).withNullability(false), useCorrectedNullability);
        }
        return null;
    }

    /** Builds the ongoing service notification showing the saved status line. */
    public static Notification buildStatusNotification(Context context) {
        // The service channel must exist before a foreground notification on it is shown, so it is
        // created on every build.
        createNotificationChannels(context);
        SharedPreferences prefs =
                context.getApplicationContext()
                        .getSharedPreferences("bayvio_shop_phone", Context.MODE_PRIVATE);
        // The stored status line is read from the same preferences file that restartIfEnabled
        // uses; a missing value reads as empty.
        String status = prefs.getString("status_line", "");
        if (status == null) {
            status = "";
        }
        // A blank saved status shows the fixed default text; any other value is shown verbatim.
        String line = BlankStrings.isBlank(status) ? "Sending and receiving the shop's texts" : status;

        Notification.Builder builder =
                new Notification.Builder(context, "bayvio-shop-phone");
        builder.setContentTitle("Corvane shop phone is on")
                .setContentText(line);

        int icon = context.getResources().getIdentifier("notification_icon", "drawable", context.getPackageName());
        if (icon == 0) {
            icon = context.getApplicationInfo().icon;
        }
        builder.setSmallIcon(icon);
        // Ongoing keeps the user from swiping the service notification away, and
        // setShowWhen(false) hides its timestamp.
        builder.setOngoing(true);
        builder.setShowWhen(false);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pending = PendingIntent.getActivity(
                    context, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (pending != null) {
                builder.setContentIntent(pending);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Api31Notifications.applyForegroundBehavior(builder);
        }

        return builder.build();
    }

    /** Starts the service again if the user turned it on and it is not running. */
    public static void restartIfEnabled(Context context) {
        SharedPreferences prefs =
                context.getApplicationContext()
                        .getSharedPreferences("bayvio_shop_phone", Context.MODE_PRIVATE);
        // Defaults to false, so the service is never restarted until something has stored enabled
        // = true. The start passes restart = false.
        boolean enabled = prefs.getBoolean("enabled", false);
        if (enabled && !ShopPhoneService.running) {
            startShopService(context, false);
        }
    }

    /** "asset://" URIs name a bundled asset; anything else is read as a local file path. */
    public static FontSource createFontSource(
            String uri, String fontFamily, ReactApplicationContext context) throws CodedException {
        if (PrefixStrings.startsWith(uri, "asset://", false)) {
            return new AssetFontSource(context, uri.substring(9));
        }
        // An opaque URI such as "mailto:x" has no path, so getPath returns null and the
        // missing-file error is thrown.
        String path = Uri.parse(uri).getPath();
        if (path == null) {
            throw new MissingFileException(StringJoins.concat3("File '", uri, "' doesn't exist"), null);
        }
        File file = new File(path);
        // File.length also returns 0 for a file that does not exist, so a wrong path reports the
        // "empty" error rather than a missing file.
        if (file.length() == 0L) {
            throw new CodedException(StringJoins.concat3("Font file for ", fontFamily,
                    " is empty. Make sure the local file path is correctly populated."), null);
        }
        return new FileFontSource(file);
    }

    /**
     * Resolves the required and preferred features of a session. Use cases without a defined mode
     * and required features with missing dependencies fail; preferred features with missing
     * dependencies are dropped.
     */
    public static ResolvedFeatureSet resolveFeatureGroup(CameraInfoView cameraInfo, SessionSetup sessionConfig) {
        FeatureGroupHelper resolver = new FeatureGroupHelper(18, cameraInfo);
        List<GroupFeature> preferred = sessionConfig.preferredFeatures;
        CamLog.debug("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig
                + ", lensFacing = " + cameraInfo.getLensFacing());
        Set<GroupFeature> required = sessionConfig.requiredFeatures;
        // With no required and no preferred features there is nothing to resolve, and null is
        // returned.
        if (required.isEmpty() && preferred.isEmpty()) {
            return null;
        }
        List<CameraUseCase> useCases = sessionConfig.useCases;
        if (required.isEmpty() && preferred.isEmpty()) {
            Checks.fail("Must have at least one required or preferred feature");
            return null;
        }
        Object result = null;
        // The first use case whose mode is UNDEFINED wins; once result is set, the dependency
        // checks below are skipped.
        for (CameraUseCase useCase : useCases) {
            if (UseCaseModes.modeOf(useCase) == UseCaseMode.UNDEFINED) {
                result = new UnsupportedUseCase(useCase);
                break;
            }
        }
        if (result == null) {
            // The first required feature with a missing dependency becomes the result and ends in
            // an IllegalArgumentException naming what must be added.
            for (GroupFeature feature : required) {
                MissingDependency missing = FeatureGroupHelper.findMissingDependency(feature, useCases);
                if (missing != null) {
                    result = missing;
                    break;
                }
            }
        }
        if (result == null) {
            ArrayList<GroupFeature> filtered = new ArrayList<>();
            // Preferred features are softer: one with a missing dependency is logged and dropped,
            // and the rest go to the resolver.
            for (GroupFeature feature : preferred) {
                MissingDependency missing = FeatureGroupHelper.findMissingDependency(feature, useCases);
                if (missing != null) {
                    CamLog.debug("DefaultFeatureGroupResolver",
                            "resolveFeatureGroup: filtered out preferred feature due to " + missing);
                } else {
                    filtered.add(feature);
                }
            }
            CamLog.debug("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filtered);
            result = resolver.resolve(sessionConfig, filtered, 0, EmptyFeatureList.INSTANCE);
        }
        // ResolvedGroup returns its features, UnsupportedGroup fails through Checks.fail, and an
        // undefined use case or missing dependency throws IllegalArgumentException.
        if (result instanceof ResolvedGroup) {
            ResolvedFeatureSet features = ((ResolvedGroup) result).features;
            CamLog.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = " + features);
            return features;
        }
        if (!(result instanceof UnsupportedGroup)) {
            if (result instanceof UnsupportedUseCase) {
                throw new IllegalArgumentException(((UnsupportedUseCase) result).useCase + " is not supported");
            }
            if (result instanceof MissingDependency) {
                MissingDependency missing = (MissingDependency) result;
                throw new IllegalArgumentException(missing.feature + " must be added for " + missing.requiredBy);
            }
            Branches.unreachable();
            return null;
        }
        Checks.fail("Feature group is not supported");
        return null;
    }

    /** Wakes the watchdog receiver in ten minutes, also while the device is idle. */
    public static void scheduleWatchdog(Context context) {
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The elapsed-realtime clock counts time in deep sleep and ignores wall-clock changes,
        // matching the ELAPSED_REALTIME_WAKEUP alarm type.
        long at = SystemClock.elapsedRealtime() + 600000L;
        // The same request code and intent give the same PendingIntent, so scheduling again
        // replaces the pending alarm instead of adding a second one.
        PendingIntent pending = PendingIntent.getBroadcast(
                context, 0, new Intent(context, WatchdogReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Alarms set this way may be deferred while the device is idle, so the ten minutes is a
        // lower bound, not an exact time.
        alarm.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, at, pending);
    }

    /**
     * Starts the foreground service. Returns true if it started. Returns false, having shown an
     * alert notification asking the user to fix battery settings, if starting it threw.
     */
    public static boolean startShopService(Context context, boolean restart) {
        Intent intent =
                new Intent(context, ShopPhoneService.class)
                        .putExtra("restart", restart);
        try {
            // On Android 12 and later this throws when the app may not start a foreground service
            // from the background; that case lands in the catch.
            context.startForegroundService(intent);
            return true;
        } catch (Exception blocked) {
            showAlertNotification(
                    context,
                    "Corvane shop phone stopped",
                    "Tap to turn texting back on. Set Corvane's battery use to Unrestricted so this doesn't happen.");
            return false;
        }
    }

    /** Returns current with the entries of update added; current is copied first unless owned. */
    public static final CopyOnWriteMap mergeMaps(Object current, Object update) {
        // Both arguments must be CopyOnWriteMap instances, or the casts throw ClassCastException.
        CopyOnWriteMap result = (CopyOnWriteMap) current;
        AbstractMap additions = (CopyOnWriteMap) update;
        // An empty update returns current itself, unchanged and uncopied.
        if (!additions.isEmpty()) {
            // A map that is not owned may be shared, so it is copied before writing; an empty one
            // is replaced by a new map rather than copied.
            if (!result.owned) {
                if (result.isEmpty()) {
                    result = new CopyOnWriteMap();
                } else {
                    result = new CopyOnWriteMap(result);
                    result.owned = true;
                }
            }
            result.ensureMutable();
            if (!additions.isEmpty()) {
                result.putAll(additions);
            }
        }
        return result;
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new ConsumerHelper(0);
        }
    }

    @Override
    public CodecAdapter startCodec(CodecConfiguration configuration) throws IOException {
        // Declared outside the try so the catch can release a codec that was created but failed to
        // configure or start.
        MediaCodec codec = null;
        try {
            codec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            Surface display = (Surface) configuration.surface;
            // The detached-surface flag is used only when there is no output surface, the codec
            // supports it, and the device runs API 35 or later.
            boolean addExtraConfigFlag = display == null
                    && ((CodecInfo) configuration.codecInfo).detachedSurfaceSupported
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
            codec.configure((MediaFormat) configuration.mediaFormat, display, (MediaCrypto) configuration.crypto,
                    addExtraConfigFlag ? MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE : 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // From here on the returned adapter holds the started codec.
            return new SyncCodecAdapter(codec, (LoudnessController) configuration.loudnessController);
        } catch (IOException | RuntimeException e) {
            // A codec that failed to configure or start is released so it does not stay allocated,
            // and the original exception is rethrown unchanged.
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    @Override
    public Object convertToDouble(Object value) {
        Long number = (Long) value;
        if (number != null) {
            return (double) number;
        }
        return null;
    }

    /**
     * Accepts and discards every value.
     */
    @Override
    public void accept(Object value) {
    }

    /** Logs a failed model preload. */
    @Override
    public void onPreloadError(Exception e) {
        // Logs only when the logger's tag is enabled for ERROR.
        if (Log.isLoggable(FaceDetectionLogger.LOGGER.tag, Log.ERROR)) {
            Log.e(TAG_FOR_FACE_DETECTION, FaceDetectionLogger.LOGGER.format("Error preloading model resource"), e);
        }
    }

    @Override
    public String toString() {
        // Only kind 15 has its own name; every other kind uses Object.toString.
        switch (kind) {
            case 15:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        // Kind 8 gives a FlowRowScopeInstance built from the running SDK level. Every other kind
        // creates a new cached thread pool on each call and registers it with ExecutorTracker.
        switch (kind) {
            case 8:
                return new FlowRowScopeInstance(Build.VERSION.SDK_INT);
            default: {
                ExecutorService service = Executors.newCachedThreadPool();
                ExecutorTracker.track(service);
                return service;
            }
        }
    }

    @Override
    public ValueType getReturnType() {
        // Always LONG, whatever the kind.
        return ValueType.LONG;
    }

    public SharedCache getCache(Context context) {
        // Checked once without the lock and again inside it, so concurrent first callers build
        // only one SharedCache. The application context must be non-null, or requireNonNull
        // throws.
        SharedCache result = SharedCache.instance;
        if (result == null) {
            synchronized (SharedCache.class) {
                result = SharedCache.instance;
                if (result == null) {
                    result = new SharedCache(Objects.requireNonNull(AppContexts.of(context)));
                    SharedCache.instance = result;
                }
            }
        }
        return result;
    }

    public boolean matchesText(CharSequence text) {
        // Always false, whatever the text.
        return false;
    }
}
