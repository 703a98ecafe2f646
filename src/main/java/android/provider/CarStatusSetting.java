/*
 * Defines the names for a car-status store: its provider authority, database version, two table
 * names and the key and value column names. TravelInfoData groups setting keys with typed get/put
 * accessors and a per-name Uri lookup. DiCareRecord groups record column names, mileage unit
 * strings, type codes 1 to 5 and insert, query, clear and delete calls for records. Every
 * constructor and method here throws RuntimeException, and both Uri fields are null, so only the
 * literal constants hold usable values.
 */
package android.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public class CarStatusSetting {
	public static final String TAG = "carstatussetting";

	/**
	 * Throws even through reflection, so CarStatusSetting cannot be instantiated.
	 */
	private CarStatusSetting() {
		throw new RuntimeException("Stub!");
	}

	/**
	 * Default database and table info
	 */

	public static final String AUTHORITY = "com.fenvevia.carStatusProvider";
	/**
	 * Both Uri fields are null, so anything built from them gets a null Uri.
	 */
	public static final Uri CONTENT_URI = null;
	public static final Uri CONTENT_URI_DICARE_RECORD = null;

	/**
	 * This version is separate from CarSettings.DATABASE_VERSION (6), and each is compiled into
	 * callers as its own literal.
	 */
	public static final int DATABASE_VERSION = 3;
	public static final String TABLE_CAR_STATUS = "car_status";
	public static final String TABLE_DICARE_RECORD = "dicare_record";

	/**
	 * Plain string constants that callers can use in projections or selections without calling any
	 * method here.
	 */
	public static final String COLUMN_NAME_KEY = "key";
	public static final String COLUMN_NAME_VALUE = "value";

	public static final class TravelInfoData implements BaseColumns {
		// Columns of TravelInfoData config

		public static final String SET_COLUMN_MAINTENANCE_TIME = "set_car_status_maintenance_time";
		/**
		 * Differs from COLUMN_MAINTENANCE_MILE only by the "set_" prefix, so mixing the two
		 * addresses a different key.
		 */
		public static final String SET_COLUMN_MAINTENANCE_MILE = "set_car_status_maintenance_mile";

		public static final String COLUMN_MAINTENANCE_TIME = "car_status_maintenance_time";
		public static final String COLUMN_MAINTENANCE_MILE = "car_status_maintenance_mile";
		public static final String COLUMN_CAR_STATUS_ISSUE_NUM = "car_status_issue_num";
		public static final String COLUMN_CAR_STATUS_INFO = "car_status_issue";
		public static final String COLUMN_CAR_TRAVEL_INFO_ELEC = "travel_points_elec";
		public static final String COLUMN_CAR_TRAVEL_INFO_ELEC_ONE = "travel_points_elec_one";
		public static final String COLUMN_CAR_TRAVEL_INFO_ELEC_TWO = "travel_points_elec_two";
		public static final String COLUMN_CAR_TRAVEL_INFO_FUEL = "travel_points_fuel";
		public static final String COLUMN_CAR_TRAVEL_INFO_FUEL_ONE = "travel_points_fuel_one";
		public static final String COLUMN_CAR_TRAVEL_INFO_FUEL_TWO = "travel_points_fuel_two";
		public static final String MAINTENANCE_TIME_SWITCH_STATE = "maintenance_time_switch_state";
		public static final String MAINTENANCE_MILE_SWITCH_STATE = "maintenance_mile_switch_state";
		public static final String DICARE_ENGINE_OIL_NO_PROMPT = "dicare_engine_oil_no_prompt";
		public static final String DICARE_AT_FLUID_NO_PROMPT = "dicare_at_fluid_no_prompt";
		public static final String DICARE_BRAKE_FLUID_NO_PROMPT = "dicare_brake_fluid_no_prompt";
		public static final String DICARE_BATTERY_COOLANT_NO_PROMPT = "dicare_battery_coolant_no_prompt";
		public static final String DICARE_MOTOR_COOLANT_NO_PROMPT = "dicare_motor_coolant_no_prompt";

		private TravelInfoData() {
			throw new RuntimeException("Stub!");
		}

		/**
		 * Unlike the CarSettings accessors it takes a default value, but it still throws
		 * RuntimeException before using it.
		 */
		public static int getInt(ContentResolver cr, String path, int defValue) { throw new RuntimeException("Stub!"); }

		public static boolean putInt(ContentResolver cr, String path, int value) { throw new RuntimeException("Stub!"); }

		/**
		 * The default is declared int, so a long default must be cast down first, and values
		 * outside the int range cannot be passed.
		 */
		public static long getLong(ContentResolver cr, String path, int defValue) { throw new RuntimeException("Stub!"); }

		public static boolean putLong(ContentResolver cr, String path, long value) { throw new RuntimeException("Stub!"); }

		public static String getString(ContentResolver cr, String name) { throw new RuntimeException("Stub!"); }

		public static boolean putString(ContentResolver cr, String name, String value) { throw new RuntimeException("Stub!"); }

		/**
		 * Takes only a name, unlike CarSettings.getUriFor, which also takes a base Uri. It throws
		 * on every call.
		 */
		public static Uri getUriFor(String name) { throw new RuntimeException("Stub!"); }
	}

	public static final class DiCareRecord implements BaseColumns {
		/**
		 * Its string is "id", which is distinct from the "_id" column that BaseColumns supplies to
		 * this class.
		 */
		public static final String DICARE_ID = "id";
		public static final String DICARE_TIME = "time";
		public static final String DICARE_TYPE = "type";
		public static final String DICARE_TOTAL_MILEAGE = "total_mileage";
		public static final String DICARE_HEV_MILEAGE = "hev_mileage";
		public static final String DICARE_MILEAGE_UNIT = "unit";
		/**
		 * These are the two unit strings defined for the unit column and for the unit argument of
		 * insertDiCareRecord.
		 */
		public static final String UNIT_KM = "km";
		public static final String UNIT_MILE = "mile";

		/**
		 * The five type codes run from 1 to 5 in the same order as the DICARE_*_NO_PROMPT keys in
		 * TravelInfoData, so code 3 lines up with the brake-fluid key.
		 */
		public static final int TYPE_ENGINE_OIL = 1;
		public static final int TYPE_AT_FLUID = 2;
		public static final int TYPE_BRAKE_FLUID = 3;
		public static final int TYPE_BATTERY_COOLANT = 4;
		public static final int TYPE_MOTOR_COOLANT = 5;

		private DiCareRecord() {
			throw new RuntimeException("Stub!");
		}

		/**
		 * The mileages are ints and the time is a long. The call throws RuntimeException before
		 * anything is inserted.
		 */
		public static boolean insertDiCareRecord(ContentResolver cr, long time, int type, int totalMileage, int hevMileage, String unit) { throw new RuntimeException("Stub!"); }

		public static Cursor getDiCareRecord(ContentResolver cr) { throw new RuntimeException("Stub!"); }

		public static boolean clearDiCareRecord(ContentResolver cr) { throw new RuntimeException("Stub!"); }

		/**
		 * Takes an int id, whereas the rows also carry the BaseColumns _id. It throws on every
		 * call.
		 */
		public static boolean deleteDiCareRecord(ContentResolver cr, int id) { throw new RuntimeException("Stub!"); }
	}
}
