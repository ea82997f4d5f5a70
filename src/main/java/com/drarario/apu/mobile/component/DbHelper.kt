/*
 * Stores component and desktop-widget records in a local SQLite database and hands them back as
 * entity objects. Every read goes through cursorToGsonList, which turns each row into a JSON
 * object keyed by column name; Gson then parses that JSON into ComponentEntity or
 * DesktopWidgetEntity. Widget rows point at components through component_id, which lets
 * queryByWidgetId chain two lookups. Each public method opens the database itself and closes both
 * cursor and database before it returns. Creating or upgrading the database drops and recreates
 * all three tables, so an upgrade discards stored rows.
 */
package com.drarario.apu.mobile.component

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.google.gson.Gson
import com.drarario.apu.mobile.component.model.ComponentEntity
import com.drarario.apu.mobile.component.model.DesktopWidgetEntity
import java.io.Serializable

/**
 * One helper serves all three tables. The database file name and schema version come from the
 * companion constants.
 */
class DbHelper(context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Each table is dropped before it is created, so creation still succeeds if a table of the
     * same name already exists. The three drop/create pairs are independent of one another.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(DROP_COMP_TABLE)
        db?.execSQL(CREATE_COMP_TABLE)

        db?.execSQL(DROP_DESKTOP_WIDGET_TABLE)
        db?.execSQL(CREATE_DESKTOP_WIDGET_TABLE)

        db?.execSQL(DROP_LOCAL_PAPER_TABLE)
        db?.execSQL(CREATE_LOCAL_PAPER_TABLE)
    }

    /**
     * SQLiteOpenHelper calls this only when the stored version is lower than DB_VERSION, so the
     * guard is true on every framework call. Every component, widget and paper row is then lost.
     */
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (newVersion > oldVersion){
            db?.execSQL(DROP_COMP_TABLE)
            db?.execSQL(CREATE_COMP_TABLE)

            db?.execSQL(DROP_DESKTOP_WIDGET_TABLE)
            db?.execSQL(CREATE_DESKTOP_WIDGET_TABLE)

            db?.execSQL(DROP_LOCAL_PAPER_TABLE)
            db?.execSQL(CREATE_LOCAL_PAPER_TABLE)
        }
    }


    /**
     *
     * 根据mode查询组件信息
     *
     */
    fun queryCompsByMode(compMode: Int): MutableList<ComponentEntity> {
        // The mode is bound as a string argument. The INTEGER affinity of the mode column still
        // lets "2" match a stored 2.
        val list = ArrayList<ComponentEntity>()
        val db = readableDatabase

        val cursor = db.query(
                COMP_TABLE_NAME,
                null,
                " $COMP_MODE_CALM = ? ",
                arrayOf(compMode.toString()),
                null,
                null,
                null
        )
        // All rows are copied into JSON strings first, so the cursor and database can be closed
        // before any parsing happens.
        val listGson = cursorToGsonList(cursor)
        cursor.close()
        db.close()

        for (dataStr in listGson) {
            // Row keys are column names, so each column fills the entity property with the same
            // JSON name. Columns with no matching property are ignored.
            val data = Gson().fromJson(dataStr, ComponentEntity::class.java)
            list.add(data)
        }

        return list
    }



    /**
     * Picks the component for the given mode whose widget_action is 1. With no ORDER BY, the first
     * of several matches is whatever SQLite returns first.
     */
    fun queryCreateComp(createMode: Int): ComponentEntity{
        val list = ArrayList<ComponentEntity>()
        val db = readableDatabase

        val cursor = db.query(
                COMP_TABLE_NAME,
                null,
                " $COMP_MODE_CALM = ? and $COMP_WIDGET_ACTION_CALM = ? ",
                arrayOf(createMode.toString(), "1"),
                null,
                null,
                null
        )
        val listGson = cursorToGsonList(cursor)
        cursor.close()
        db.close()

        for (dataStr in listGson) {
            list.add(Gson().fromJson(dataStr, ComponentEntity::class.java))
        }

        // When nothing matches, the caller gets a new, unsaved entity with id 0, the requested
        // mode and type "blank" instead of null.
        return if (list.size > 0) list[0] else ComponentEntity(id = 0, mode = createMode, type = "blank")
    }

    /**
     *
     * 根据组建id更新扩展信息
     *
     */
    fun updateCompExtra(entity: ComponentEntity): Int {
        // queryById opens and closes its own connection, so the existence check must finish before
        // this method reopens the database.
        val stored = queryById(entity.id)

        val db = readableDatabase
        // Only the extra column is written. All other component columns keep their stored values.
        val values = ContentValues().apply {
            put(COMP_EXTRA_CALM, entity.extra)
        }

        // Returns the count of updated rows (1 when the id exists) and 0 when the component is
        // absent. A missing id never inserts a row.
        val updateId = if (stored != null) db.update(
                COMP_TABLE_NAME,
                values,
                " $COMP_ID_CALM = ?",
                arrayOf(entity.id.toString())
        ) else 0
        db.close()
        return updateId
    }

    /**
     *
     * 根据id查询组件
     */
    fun queryById(id: Int): ComponentEntity? {
        // id is the primary key, so the list holds at most one entry. The result is that entry or
        // null.
        val list = ArrayList<ComponentEntity>()
        val db = readableDatabase

        val value = db.query(
                COMP_TABLE_NAME,
                null,
                " $COMP_ID_CALM = ? ",
                arrayOf(id.toString()),
                null,
                null,
                null
        )

        val listGson = cursorToGsonList(value)
        value.close()
        db.close()

        for (dataStr in listGson) {
            list.add(Gson().fromJson(dataStr, ComponentEntity::class.java))
        }

        return if (list.size > 0) list[0] else {
            null
        }
    }

    /**
     *
     * 根据widgetId查询组件
     *
     */
    fun queryByWidgetId(widgetId: Int): ComponentEntity? {
        // Resolves in two steps: widget row, then its component_id, then the component row. Null
        // comes back if either row is missing.
        val data: ComponentEntity
        val stored: DesktopWidgetEntity? = queryWidgetByWidgetId(widgetId)
        if (stored == null) return null else {
            val db = readableDatabase
            val value = db.query(
                    COMP_TABLE_NAME,
                    null,
                    " $COMP_ID_CALM = ? ",
                    arrayOf(stored.component_id.toString()),
                    null,
                    null,
                    null
            )

            val listGson = cursorToGsonList(value)
            value.close()
            db.close()

            // The elvis branch exits with null when the widget points at a component id that has
            // no row.
            data = if (listGson.isNotEmpty()) {
                Gson().fromJson(listGson[0], ComponentEntity::class.java)
            } else {

                null
            } ?: return null
        }
        return data
    }

    /**
     *
     *  根据widgetId查询桌面widget
     *
     */
    fun queryExitWidget(appWidgetId: Int): MutableList<DesktopWidgetEntity> {
        // widget_id is the table's primary key, so the list holds zero or one entity for a given
        // id.
        val list = mutableListOf<DesktopWidgetEntity>()
        val db = readableDatabase

        val cursor = db.query(
                DESKTOP_WIDGET_TABLE_NAME,
                null,
                " $DESKTOP_WIDGET_ID = ? ",
                arrayOf(appWidgetId.toString()),
                null,
                null,
                null
        )

        val listGson = cursorToGsonList(cursor)
        cursor.close()
        db.close()
        listGson.forEach { list.add(Gson().fromJson(it, DesktopWidgetEntity::class.java)) }
        return list
    }

    /**
     *
     * 根据widgeId查询
     *
     */
    fun queryWidgetByWidgetId(appWidgetId: Int): DesktopWidgetEntity? {
        // The descending order has no effect while widget_id is unique. With at most one match,
        // the first row is the only row.
        val db = readableDatabase
        val value = db.query(
                DESKTOP_WIDGET_TABLE_NAME,
                null,
                " $DESKTOP_WIDGET_ID = ?",
                arrayOf(appWidgetId.toString()),
                null,
                null,
                " $DESKTOP_WIDGET_ID desc "
        )

        val listGson = cursorToGsonList(value)
        value.close()
        db.close()

        return if (listGson.isNotEmpty()) {
            Gson().fromJson(listGson[0], DesktopWidgetEntity::class.java)
        } else {
            null
        }

    }

    /**
     * Returns every widget row, highest widget_id first.
     */
    private fun queryAllWidgets(): MutableList<DesktopWidgetEntity> {
        val list = mutableListOf<DesktopWidgetEntity>()
        val db = readableDatabase

        val cursor = db.query(
                DESKTOP_WIDGET_TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                " $DESKTOP_WIDGET_ID desc "
        )

        val listGson = cursorToGsonList(cursor)
        cursor.close()
        db.close()
        listGson.forEach { list.add(Gson().fromJson(it, DesktopWidgetEntity::class.java)) }
        return list
    }

    /**
     * True only when every stored widget_id is strictly below widgetId. An empty table also gives
     * true. Example: with stored ids 5 and 9, widgetId 9 gives false and widgetId 10 gives true.
     */
    fun isMaxWidgetId(widgetId: Int): Boolean {
        val list = queryAllWidgets()
        var res = true
        list.forEach {
            // Logs each stored id while the whole list is scanned. The loop does not stop at the
            // first larger id.
            Log.i("isMaxWidgetId", "isMaxWidgetId: ${it.widget_id}")
            if (it.widget_id >= widgetId) {
                res = false
            }
        }
        return res
    }

    /**
     *
     * 根据组建id查询widgetId
     *
     */
    fun queryWidgetIdsByComp(compId: Int): MutableList<DesktopWidgetEntity> {
        // Lists every desktop widget whose component_id equals compId. The result can be empty or
        // hold several widgets sharing one component.
        val list = mutableListOf<DesktopWidgetEntity>()
        val db = readableDatabase

        val cursor = db.query(
                DESKTOP_WIDGET_TABLE_NAME,
                null,
                " $DESKTOP_WIDGET_COMP_ID = ? ",
                arrayOf(compId.toString()),
                null,
                null,
                null
        )

        val listGson = cursorToGsonList(cursor)
        cursor.close()
        db.close()
        listGson.forEach { list.add(Gson().fromJson(it, DesktopWidgetEntity::class.java)) }
        return list
    }

    /**
     *
     * 保存表格数据
     */
    fun saveWidgetId(data: DesktopWidgetEntity): Int {
        // Upsert keyed by widget_id. The existence check closes its own connection before this
        // method opens another.
        val stored: DesktopWidgetEntity? = queryWidgetByWidgetId(data.widget_id)
        val db = readableDatabase
        // The type and del columns are never set here, so a newly inserted row leaves them NULL.
        val values = ContentValues().apply {
            put(DESKTOP_WIDGET_COMP_ID, data.component_id)
            put(DESKTOP_WIDGET_MODE, data.mode)
            put(DESKTOP_WIDGET_WIDTH, data.width)
            put(DESKTOP_WIDGET_HEIGHT, data.height)
            put(DESKTOP_WIDGET_EXTRA, data.extra)
        }

        val updateId = if (stored == null) {
            // The widget_id is added only for inserts. On update it appears only in the WHERE
            // clause, so the key never changes.
            values.put(DESKTOP_WIDGET_ID, data.widget_id)
            // widget_id is an INTEGER PRIMARY KEY and therefore aliases the rowid. A successful
            // insert returns data.widget_id itself, and a failed insert returns -1.
            db.insert(DESKTOP_WIDGET_TABLE_NAME, "0", values).toInt()
        } else {
            // On this path the result is the number of rows changed, normally 1.
            db.update(
                    DESKTOP_WIDGET_TABLE_NAME,
                    values,
                    " $DESKTOP_WIDGET_ID = ?",
                    arrayOf(data.widget_id.toString())
            )
        }

        db.close()
        return updateId
    }

    /**
     *
     * cursor结果转gson
     */
    private fun cursorToGsonList(cursor: Cursor?): ArrayList<String> {
        // A null cursor or an empty result yields an empty list. Each row becomes one JSON string.
        val listGson = ArrayList<String>()
        val gson = Gson()
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    // A LinkedHashMap keeps the keys in the cursor's column order.
                    val row = LinkedHashMap<String, Serializable?>()

                    val columnNames = it.columnNames
                    for (col in columnNames) {

                        val targetIndex = it.getColumnIndex(col)

                        // Values are read according to the SQLite storage type of each cell.
                        // INTEGER is read as Int, FLOAT as Float and BLOB as a byte array, which
                        // Gson writes as a JSON number array.
                        val data  = when(it.getType(targetIndex)){
                            Cursor.FIELD_TYPE_NULL -> null
                            Cursor.FIELD_TYPE_FLOAT -> it.getFloat(targetIndex)
                            Cursor.FIELD_TYPE_INTEGER -> it.getInt(targetIndex)
                            Cursor.FIELD_TYPE_STRING -> it.getString(targetIndex)
                            Cursor.FIELD_TYPE_BLOB -> it.getBlob(targetIndex)
                            else -> null
                        }

                        row[col] = data

                    }

                    listGson.add(gson.toJson(row))
                } while (it.moveToNext())
            }
       }
        return listGson
    }


    companion object {

        /**
         * Column names for the desktop widget table. DESKTOP_WIDGET_ID doubles as the table key.
         */
        private const val DESKTOP_WIDGET_ID = "widget_id"
        private const val DESKTOP_WIDGET_COMP_ID = "component_id"
        private const val DESKTOP_WIDGET_MODE = "mode"
        private const val DESKTOP_WIDGET_TYPE = "type"
        private const val DESKTOP_WIDGET_WIDTH = "width"
        private const val DESKTOP_WIDGET_HEIGHT = "height"
        private const val DESKTOP_WIDGET_EXTRA = "extra"
        private const val DESKTOP_WIDGET_DEL = "del"
        private const val DESKTOP_WIDGET_TABLE_NAME = "desktop_widget_table"
        /**
         * widget_id is the primary key, so saveWidgetId's upsert relies on there being at most one
         * row per launcher widget id.
         */
        private const val CREATE_DESKTOP_WIDGET_TABLE =
            "CREATE TABLE " +
                    "$DESKTOP_WIDGET_TABLE_NAME(" +
                    "$DESKTOP_WIDGET_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$DESKTOP_WIDGET_COMP_ID INTEGER, " +
                    "$DESKTOP_WIDGET_MODE INTEGER, " +
                    "$DESKTOP_WIDGET_TYPE TEXT, " +
                    "$DESKTOP_WIDGET_WIDTH TEXT, " +
                    "$DESKTOP_WIDGET_HEIGHT TEXT, " +
                    "$DESKTOP_WIDGET_EXTRA TEXT, " +
                    "$DESKTOP_WIDGET_DEL INTEGER);"

        private const val DROP_DESKTOP_WIDGET_TABLE =
            "DROP TABLE IF EXISTS $DESKTOP_WIDGET_TABLE_NAME;"





        /**
         * Column names for the component table. These are also the JSON keys that cursorToGsonList
         * produces for component rows.
         */
        private const val COMP_ID_CALM = "id"
        private const val COMP_WIDGET_ID_CALM = "widget_id"
        private const val COMP_WIDGETS_CALM = "widgets"
        private const val COMP_NAME_CALM = "name"
        private const val COMP_WIDTH_CALM = "width"
        private const val COMP_HEIGHT_CALM = "height"
        private const val COMP_WIDGET_ACTION_CALM = "widget_action"
        private const val COMP_TYPE_CALM = "type"
        private const val COMP_TIME_FORMAT_CALM = "time_format"
        private const val COMP_MODE_CALM = "mode"
        private const val COMP_BG_COLOR_INDEX_CALM = "bg_color_index"
        private const val COMP_TEXT_COLOR_INDEX_CALM = "text_color_index"
        private const val COMP_BORDER_COLOR_INDEX_CALM = "border_color_index"
        private const val COMP_BORDER_IMAGE_CALM = "border_image"
        private const val COMP_BG_IMAGE = "bg_image"
        private const val COMP_PICKER_COLOR_CALM = "picker_color"
        private const val COMP_THEME_CALM = "comp_theme"
        private const val COMP_RATIO_CALM = "comp_ratio"
        private const val COMP_EXTRA_CALM = "extra"
        private const val COMP_DEL_CALM = "del"
        private const val DB_NAME = "drarario_db.db"
        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops and recreates
         * every table.
         */
        private const val DB_VERSION = 16
        private const val COMP_TABLE_NAME = "component_table"
        /**
         * Width, height and ratio are declared DOUBLE, giving them REAL affinity. cursorToGsonList
         * reads REAL cells as Float.
         */
        private val CREATE_COMP_TABLE =
            "CREATE TABLE " +
                    "$COMP_TABLE_NAME(" +
                    "$COMP_ID_CALM INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$COMP_WIDGET_ID_CALM INTEGER, " +
                    "$COMP_WIDGETS_CALM TEXT, " +
                    "$COMP_NAME_CALM TEXT, " +
                    "$COMP_WIDTH_CALM DOUBLE, " +
                    "$COMP_HEIGHT_CALM DOUBLE, " +
                    "$COMP_WIDGET_ACTION_CALM INTEGER, " +
                    "$COMP_TYPE_CALM TEXT, " +
                    "$COMP_TIME_FORMAT_CALM INTEGER, " +
                    "$COMP_MODE_CALM INTEGER, " +
                    "$COMP_BG_COLOR_INDEX_CALM INTEGER, " +
                    "$COMP_TEXT_COLOR_INDEX_CALM INTEGER, " +
                    "$COMP_BORDER_COLOR_INDEX_CALM INTEGER, " +
                    "$COMP_BORDER_IMAGE_CALM TEXT, " +
                    "$COMP_BG_IMAGE TEXT, " +
                    "$COMP_PICKER_COLOR_CALM TEXT, " +
                    "$COMP_THEME_CALM TEXT, " +
                    "$COMP_RATIO_CALM DOUBLE, " +
                    "$COMP_EXTRA_CALM TEXT, " +
                    "$COMP_DEL_CALM INTEGER);"

        private const val DROP_COMP_TABLE =
            "DROP TABLE IF EXISTS $COMP_TABLE_NAME;"


        /**
         * The local paper table is created and dropped together with the other two tables in
         * onCreate and onUpgrade.
         */
        private const val LOCAL_PAPER_ID = "paper_id"
        private const val LOCAL_PAPER_PATH = "paper_path"
        private const val LOCAL_PAPER_NAME = "paper_name"
        private const val LOCAL_PAPER_TYPE = "paper_type"
        private const val LOCAL_PAPER_VIDEO_PATH = "video_path"
        private const val LOCAL_PAPER_DEL = "del"
        private const val LOCAL_PAPER_TABLE_NAME = "local_paper_table"
        private val CREATE_LOCAL_PAPER_TABLE =
            "CREATE TABLE " +
                    "$LOCAL_PAPER_TABLE_NAME(" +
                    "$LOCAL_PAPER_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "$LOCAL_PAPER_PATH TEXT, " +
                    "$LOCAL_PAPER_NAME TEXT, " +
                    "$LOCAL_PAPER_TYPE TEXT, " +
                    "$LOCAL_PAPER_VIDEO_PATH TEXT, " +
                    "$LOCAL_PAPER_DEL INTEGER)"

        /**
         * IF EXISTS lets this statement run safely on a fresh database where the table was never
         * created.
         */
        private const val DROP_LOCAL_PAPER_TABLE =
            "DROP TABLE IF EXISTS $LOCAL_PAPER_TABLE_NAME;"


    }
}
