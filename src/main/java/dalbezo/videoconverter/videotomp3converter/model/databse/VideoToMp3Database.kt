package dalbezo.videoconverter.videotomp3converter.model.databse

import android.app.ActivityManager
import android.content.Context
import app.data.ConvertDialogView
import app.data.MediaPlaybackControl
import java.util.ArrayDeque
import java.util.BitSet
import java.util.Objects
import java.util.concurrent.Executor
import app.db.e_2
import app.db.f_2
import app.db.t_2
import app.db.w_2
import u2.b_2

abstract class VideoToMp3Database : t_2() {
    abstract val mediaDao: ConvertDialogView
    abstract val conversionDao: MediaPlaybackControl

    companion object {
        @JvmField
        var instance: VideoToMp3Database? = null

        @JvmStatic
        fun getDatabase(context: Context): VideoToMp3Database {
            // Builds the database on the first call; later calls return the cached instance.
            if (instance == null) {
                val applicationContext = context.applicationContext
                val migrationContainer = t_2.b_2()
                // A context without an application context is rejected before the configuration is
                // built.
                if (applicationContext == null) {
                    throw IllegalArgumentException("Cannot provide null context for the database.")
                }
                val executor: Executor = n.a_2.c
                val openHelperFactory = v2.c_2()
                val activityManager = applicationContext.getSystemService("activity") as ActivityManager?
                // 3 enables write-ahead logging, 2 is used on low-RAM devices
                val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2
                val config = f_2(
                    applicationContext, "videotomp3-database", openHelperFactory, migrationContainer, null, true,
                    journalMode, executor, executor, false, false, true, null, null, null, null, null
                )

                // Instantiates the generated "<Name>_Impl" class by reflection
                val packageName = VideoToMp3Database::class.java.`package`.name
                val canonicalName = VideoToMp3Database::class.java.canonicalName
                // Example: "dalbezo...databse.VideoToMp3Database" gives
                // "VideoToMp3Database_Impl"; a nested "Outer.Inner" would give "Outer_Inner_Impl".
                val implName = (if (packageName.isNotEmpty()) canonicalName.substring(packageName.length + 1) else canonicalName)
                    .replace('.', '_') + "_Impl"
                val implInstance: Any = try {
                    Class.forName(
                        if (packageName.isEmpty()) implName else "$packageName.$implName",
                        true,
                        VideoToMp3Database::class.java.classLoader
                    ).newInstance()
                } catch (e: ClassNotFoundException) {
                    // Every reflection failure is rethrown as a RuntimeException naming the
                    // database class.
                    throw RuntimeException(
                        "cannot find implementation for ${VideoToMp3Database::class.java.canonicalName}. $implName does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor${VideoToMp3Database::class.java.canonicalName}")
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of ${VideoToMp3Database::class.java.canonicalName}")
                }

                val database = implInstance as t_2
                val openHelper: b_2 = database.d(config)
                database.c = openHelper
                val configuredHelper = database.l(w_2::class.java, openHelper)
                if (configuredHelper != null) {
                    configuredHelper.k = config
                }
                val closingHelper = database.l(e_2::class.java, database.c)
                var walEnabled = false
                if (closingHelper != null) {
                    Objects.requireNonNull(database.d)
                    throw NullPointerException()
                }
                // Write-ahead logging is turned on only for journal mode 3.
                if (journalMode == 3) {
                    walEnabled = true
                }
                database.c.setWriteAheadLoggingEnabled(walEnabled)
                database.g = null
                database.b = executor
                ArrayDeque<Any>()
                database.e = true
                database.f = walEnabled

                // Matches every required type converter with one supplied in the configuration
                val requiredConverters = database.e()
                val usedConverters = BitSet()
                for (entry in requiredConverters.entries) {
                    val key = entry.key as Class<*>
                    @Suppress("UNCHECKED_CAST")
                    for (converterClass in entry.value as List<Class<*>>) {
                        // Searches supplied converters from last to first, so the last instance
                        // assignable to the required class wins; -1 means none matched.
                        var index = config.e.size - 1
                        while (true) {
                            if (index < 0) {
                                index = -1
                                break
                            }
                            if (converterClass.isAssignableFrom(config.e[index].javaClass)) {
                                usedConverters.set(index)
                                break
                            }
                            index--
                        }
                        if (index < 0) {
                            throw IllegalArgumentException(
                                "A required type converter ($converterClass) for ${key.canonicalName} is missing in the database configuration."
                            )
                        }
                        // Maps each required converter class to the supplied instance that
                        // satisfies it.
                        database.k.put(converterClass, config.e[index])
                    }
                }
                // Every supplied converter must satisfy at least one requirement; an unclaimed one
                // fails the build.
                for (index in config.e.size - 1 downTo 0) {
                    if (!usedConverters.get(index)) {
                        val converter = config.e[index]
                        throw IllegalArgumentException(
                            "Unexpected type converter $converter. Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                        )
                    }
                }
                // The instance is cached only after every check passes, so a failed build leaves
                // it null and the next call tries again.
                instance = database as VideoToMp3Database
            }
            return instance!!
        }
    }
}
