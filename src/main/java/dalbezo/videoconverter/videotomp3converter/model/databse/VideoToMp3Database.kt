/*
 * Builds one shared Room database: getDatabase assembles a DatabaseConfiguration, loads the
 * generated implementation class by reflection, initialises it and caches it in instance. Calls to
 * getDatabase are synchronized, so concurrent first calls create a single database, and later
 * calls return the cached object. The generated class, cast to this type, supplies the two
 * abstract DAO accessors.
 */
package dalbezo.videoconverter.videotomp3converter.model.databse

import android.app.ActivityManager
import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.data.ConvertPojoDaoImpl
import app.data.KingPojoDao
import java.util.concurrent.Executor

abstract class VideoToMp3Database : RoomDatabase() {
    abstract fun convertDao(): ConvertPojoDaoImpl
    abstract fun kingDao(): KingPojoDao

    companion object {
        @JvmField
        var instance: VideoToMp3Database? = null

        @JvmStatic
        @Synchronized
        fun getDatabase(context: Context): VideoToMp3Database {
            // Only the first call builds anything; if instance is already non-null, it is returned
            // unchanged.
            if (instance == null) {
                val applicationContext = context.applicationContext
                val migrationContainer = RoomDatabase.MigrationContainer()
                // This throws before the executor, the open helper factory or the configuration is
                // created.
                if (applicationContext == null) {
                    throw IllegalArgumentException("Cannot provide null context for the database.")
                }
                // The same executor object is passed twice in the configuration below.
                val executor: Executor = ArchTaskExecutor.getIOThreadExecutor()
                val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
                // getSystemService may return null, and a null manager falls back to TRUNCATE just
                // like a low-RAM device.
                val activityManager = applicationContext.getSystemService("activity") as ActivityManager?
                // Write-ahead logging, or truncate on low-RAM devices
                val journalMode = if (activityManager != null && !activityManager.isLowRamDevice)
                    RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING else RoomDatabase.JournalMode.TRUNCATE
                // The arguments are positional, so their order must match the
                // DatabaseConfiguration constructor in use; the database file is named
                // videotomp3-database.
                val config = DatabaseConfiguration(
                    applicationContext, "videotomp3-database", openHelperFactory, migrationContainer, null, true,
                    journalMode, executor, executor, false, false, true, null, null, null, null, null, emptyList()
                )

                // Instantiates the generated "<Name>_Impl" class by reflection
                val packageName = VideoToMp3Database::class.java.`package`.name
                val canonicalName = VideoToMp3Database::class.java.canonicalName
                // Example: "dalbezo...databse.VideoToMp3Database" gives
                // "VideoToMp3Database_Impl"; a nested "Outer.Inner" would give "Outer_Inner_Impl".
                val implName = (if (packageName.isNotEmpty()) canonicalName.substring(packageName.length + 1) else canonicalName)
                    .replace('.', '_') + "_Impl"
                // newInstance needs an accessible no-argument constructor on the generated class;
                // each reflection failure is rethrown as a RuntimeException that names the class.
                val implInstance: Any = try {
                    Class.forName(
                        if (packageName.isEmpty()) implName else "$packageName.$implName",
                        true,
                        VideoToMp3Database::class.java.classLoader
                    ).newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "cannot find implementation for ${VideoToMp3Database::class.java.canonicalName}. $implName does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor${VideoToMp3Database::class.java.canonicalName}")
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of ${VideoToMp3Database::class.java.canonicalName}")
                }

                // Both casts assume the generated class extends VideoToMp3Database; otherwise they
                // throw ClassCastException.
                val database = implInstance as RoomDatabase
                // Builds the open helper, turns on write-ahead logging for that journal mode and
                // matches the required type converters with those in the configuration.
                database.init(config)
                // The database is stored only after init returns, so a failed init leaves instance
                // null and the next call tries again.
                instance = database as VideoToMp3Database
            }
            return instance!!
        }
    }
}
