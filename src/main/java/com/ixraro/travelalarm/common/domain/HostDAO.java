/*
 * Builds the HOST create statement from columns, so _id and NAME in the SQL follow that array's
 * order.
 */
package com.ixraro.travelalarm.common.domain;

public class HostDAO {

	public static final String[] columns = {"_id", "NAME"};

	public static String createTableSql() {
		StringBuilder sb = new StringBuilder();
		sb.append("create table HOST (");
		sb.append(columns[0]).append(" integer primary key autoincrement, ");
		sb.append(columns[1]).append(" text ");
		sb.append(");");

		return sb.toString();
	}

}
