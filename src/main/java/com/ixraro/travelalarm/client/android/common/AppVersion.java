/*
 * Table of release version codes with their names and whether each release shows a changelog.
 * hasChangeLogBetween scans the table to decide whether an upgrade passed any release flagged for
 * a changelog.
 */
package com.ixraro.travelalarm.client.android.common;

public enum AppVersion {
		VERSION_17 (17, "3.4", true),
		VERSION_29 (29, "4.0.0", true),
		VERSION_30 (30, "4.0.1", false),
		VERSION_31 (31, "4.0.2", false),
		VERSION_32 (32, "4.0.3", false),
		VERSION_33 (33, "4.0.4", false),
		VERSION_34 (34, "4.0.5", false),
		VERSION_35 (35, "4.0.6", false),
		VERSION_42 (42, "4.1.0", true),
		VERSION_43 (43, "4.1.1", false),
		VERSION_44 (44, "4.1.2", false),
		VERSION_45 (45, "4.1.3", false),
		VERSION_46 (46, "4.2.0", true),
		VERSION_47 (47, "4.2.1", false),
		VERSION_48 (48, "4.2.2", false),
		VERSION_50 (50, "4.3.0", true),
		VERSION_51 (51, "4.3.1", false),
		VERSION_54 (54, "4.4.1", false),
		VERSION_55 (55, "4.4.2", false),
		VERSION_56 (56, "4.4.3", false),
		VERSION_57 (57, "4.4.4", false);
		
		private int mVersionCode;
		private String mVersionName;
		/**
		 * Boxed Boolean, unboxed inside the condition of hasChangeLogBetween.
		 */
		private Boolean mDisplayChangeLog;
		
		private AppVersion(int versionCode, String versionName, Boolean displayChangeLog) {
		     this.mVersionCode = versionCode;
		     this.mVersionName = versionName;
		     this.mDisplayChangeLog = displayChangeLog;
		}
		
		public int getVersionCode() {
			return mVersionCode;
		}		

		public Boolean getDisplayChangeLog() {
			return mDisplayChangeLog;
		}
		
		/**
		 * True when some version in the half-open range (from, to] is flagged. For example, 29 to
		 * 43 matches VERSION_42, but 42 to 45 finds nothing because 42 itself is excluded. The
		 * result is false whenever from is at least to.
		 */
		public static Boolean hasChangeLogBetween(int fromVersionCode, int toVersionCode) {
			Boolean result = false;
			
			for (AppVersion version: AppVersion.values()) {
				if (version.getVersionCode() > fromVersionCode && version.getVersionCode() <= toVersionCode
						&& version.getDisplayChangeLog()) {
					result = true;
					break;
				}
			}
			
			return result;
		}		
}
