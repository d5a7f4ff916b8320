/*
 * A ContentProvider that keeps album entries as column maps in rows and answers media queries from
 * them. add() appends a row and registers an input stream for its content URI so the picker can
 * open the file by id. query() either returns the row for an id URI or filters all rows by media
 * type and by a size range parsed from the selection, newest id first, skipping the offset given
 * in the limit clause. insert() creates an empty file, adds its row and registers an output stream
 * for the returned URI so a save writes into that file.
 */
package app.sytadex.travel.service

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import java.io.File
import org.robolectric.Shadows.shadowOf

/**
 * The device's media store, as the album picker reads it (files by type and size, a page at a time, opened by id)
 * and as "save to album" writes it (insert, write, publish).
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Ids are the row's index plus one, so the last row's id always equals rows.size.
     */
    val rows = mutableListOf<MutableMap<String, Any?>>()

    /** Puts a picture or video file in the album (media_type 1 image, 3 video). */
    fun add(file: File, mime: String, size: Long = file.length(), duration: Long = 0) {
        // date_added grows by one with each row.
        rows += mutableMapOf("_id" to rows.size + 1L, "_data" to file.path, "mime_type" to mime, "_size" to size,
            "width" to 400, "height" to 300, "duration" to duration, "_display_name" to file.name,
            "bucket_id" to 7L, "bucket_display_name" to "Camera", "date_added" to 1000L + rows.size,
            "media_type" to if (mime.startsWith("video")) 3 else 1)
        // rows.size is read after the append, so the URI ends with the new row's _id.
        val uri = Uri.parse("content://media/external/${if (mime.startsWith("video")) "video" else "images"}/media/${rows.size}")
        shadowOf(context!!.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
    }

    /**
     * Matches the URI's last segment as a Long id; null when it isn't a number or no row has it.
     */
    private fun row(uri: Uri) = rows.firstOrNull { it["_id"] == uri.lastPathSegment?.toLongOrNull() }

    override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val selection = args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION) ?: ""
        val values = args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS) ?: emptyArray()
        // Finds the range in a selection such as "0 <= _size and _size <= 10485760"; without that
        // phrase there is no size filter.
        val size = Regex("(\\d+) <= _size and _size <= (\\d+)").find(selection)?.groupValues
        val found = when {
            uri.path!!.contains("thumbnails") -> emptyList()
            // A URI ending in a number asks for that one row, giving an empty cursor when it is
            // absent.
            uri.lastPathSegment!!.toLongOrNull() != null -> listOfNotNull(row(uri))
            else -> rows.filter { r ->
                r["media_type"].toString() == values.firstOrNull() &&
                    (size == null || r["_size"] as Long in size[1].toLong()..size[2].toLong())
            }.sortedByDescending { it["_id"] as Long }
        }.drop(Regex("offset (\\d+)").find(args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) ?: "")?.groupValues?.get(1)?.toInt() ?: 0)
        // With no projection, only _id and _data are returned.
        val cols = projection ?: arrayOf("_id", "_data")
        // A "count" column gets the number of rows left after the offset, repeated in each row.
        return MatrixCursor(cols).apply { found.forEach { r -> addRow(cols.map { if (it == "count") found.size else r[it] }) } }
    }

    /**
     * The older overload is wrapped into a query Bundle, so both overloads share one filter.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
                       sortOrder: String?): Cursor = query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The file goes under cacheDir/album with the display name given, created empty.
        val file = File(context!!.cacheDir, "album/" + values!!.getAsString("_display_name")).apply { parentFile!!.mkdirs(); createNewFile() }
        add(file, values.getAsString("mime_type"))
        // The id appended is rows.size, the id add() just gave the new row.
        return ContentUris.withAppendedId(uri, rows.size.toLong()).also {
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file.outputStream() }
        }
    }

    /**
     * getType gives null for an unknown id.
     */
    override fun getType(uri: Uri) = row(uri)?.get("mime_type") as String?
    override fun onCreate() = true
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
}
