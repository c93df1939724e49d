/*
 * Describes the CONFIGURATION table: its column names for queries and the statement that creates
 * it.
 */
package com.ixraro.travelalarm.common.domain;

import android.provider.BaseColumns;

public class ConfigurationDAO {

    public static final String columns[] = {
            BaseColumns._ID, "HOST", "CONNECTIONMODE",
            "APPUPDATE", "CURRENTVERSIONCODE"
    };

    /**
     * Builds CREATE TABLE with an autoincrement integer key and four text columns; the names must
     * match the columns array above.
     */
    public static String createTableSql() {
        StringBuffer statement = new StringBuffer();

        statement.append("create table ");
        statement.append("CONFIGURATION");
        statement.append(" (");
        statement.append(BaseColumns._ID);
        statement.append(" integer primary key autoincrement, ");
        statement.append("HOST");
        statement.append(" text,");
        statement.append("CONNECTIONMODE");
        statement.append(" text,");
        statement.append("APPUPDATE");
        statement.append(" text,");
        statement.append("CURRENTVERSIONCODE");
        statement.append(" text );");

        return statement.toString();
    }
}
