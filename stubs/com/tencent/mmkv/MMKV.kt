// Stand-in for MMKV (com.tencent.mmkv), which is served but whose native library (libmmkv.so) cannot
// load on the JVM: a small key-value store kept in memory and written through to one file per store
// id under <filesDir>/mmkv. Parcelables are stored as Parcel bytes and read back with the class's CREATOR.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

/**
 * Unlike MMKV, which maps its file into memory and appends each change to it, this stub keeps
 * every value in a map and rewrites the whole file through a temporary file on each change.
 */
class MMKV private constructor(private val file: File) {

    private val values = LinkedHashMap<String, Any>()

    init {
        if (file.exists()) load()
    }

    fun encode(key: String, value: Boolean): Boolean = put(key, value)

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Set<String>?): Boolean = put(key, value?.let { LinkedHashSet(it) })

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put(key, null)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, value.describeContents())
            return put(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    @Synchronized
    fun decodeBool(key: String): Boolean = values[key] as? Boolean ?: false

    @Synchronized
    fun decodeString(key: String): String? = values[key] as? String

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = synchronized(this) { values[key] as? ByteArray } ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        (values[key] as? Set<String>)?.let { LinkedHashSet(it) } ?: defValues

    fun remove(key: String): MMKV {
        put(key, null)
        return this
    }

    /** A null value removes the key; every change is written to the file at once. */
    @Synchronized
    private fun put(key: String, value: Any?): Boolean {
        if (value == null) values.remove(key) else values[key] = value
        save()
        return true
    }

    private fun save() {
        val tmp = File(file.path + ".tmp")
        DataOutputStream(tmp.outputStream().buffered()).use { out ->
            out.writeInt(values.size)
            values.forEach { (key, value) ->
                out.writeUTF(key)
                when (value) {
                    is Boolean -> {
                        out.writeByte(TYPE_BOOL)
                        out.writeBoolean(value)
                    }
                    is String -> {
                        out.writeByte(TYPE_STRING)
                        writeString(out, value)
                    }
                    is ByteArray -> {
                        out.writeByte(TYPE_BYTES)
                        out.writeInt(value.size)
                        out.write(value)
                    }
                    is Set<*> -> {
                        out.writeByte(TYPE_STRING_SET)
                        out.writeInt(value.size)
                        value.forEach { writeString(out, it as String) }
                    }
                }
            }
        }
        if (!tmp.renameTo(file)) {
            tmp.copyTo(file, true)
            tmp.delete()
        }
    }

    private fun load() {
        DataInputStream(file.inputStream().buffered()).use { input ->
            repeat(input.readInt()) {
                val key = input.readUTF()
                values[key] = when (input.readByte().toInt()) {
                    TYPE_BOOL -> input.readBoolean()
                    TYPE_STRING -> readString(input)
                    TYPE_BYTES -> ByteArray(input.readInt()).also { input.readFully(it) }
                    else -> LinkedHashSet<String>().also { set -> repeat(input.readInt()) { set.add(readString(input)) } }
                }
            }
        }
    }

    // strings as length + UTF-8 bytes (writeUTF is limited to 64 KB)
    private fun writeString(out: DataOutputStream, value: String) {
        val bytes = value.toByteArray(Charsets.UTF_8)
        out.writeInt(bytes.size)
        out.write(bytes)
    }

    private fun readString(input: DataInputStream): String =
        String(ByteArray(input.readInt()).also { input.readFully(it) }, Charsets.UTF_8)

    companion object {
        private const val TYPE_BOOL = 1
        private const val TYPE_STRING = 2
        private const val TYPE_BYTES = 3
        private const val TYPE_STRING_SET = 4
        private const val DEFAULT_ID = "mmkv.default"

        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /** Sets the root dir <filesDir>/mmkv and returns its path; a new root drops the stores opened under the old one. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val root = File(context.filesDir, "mmkv")
            root.mkdirs()
            if (root != rootDir) instances.clear()
            rootDir = root
            return root.path
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID(DEFAULT_ID)

        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV {
            val root = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return instances.getOrPut(mmapID) { MMKV(File(root, mmapID)) }
        }
    }
}
