package com.valvador.emq.database;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.valvador.emq.models.CustomerInformation;
import com.valvador.emq.models.DefaultFunctionList;
import com.valvador.emq.models.DefaultRoomListing;
import com.valvador.emq.models.GangInformation;
import com.valvador.emq.models.RoomFillingGang;
import com.valvador.emq.models.RoomList;
import java.util.ArrayList;
import java.util.List;

/**
 * Every public query opens the database, copies all rows into model objects, then closes the
 * cursor and the database. Lists come back empty, never null, when nothing matches. Methods are
 * synchronized so one call's open and close do not interleave with another call on the same
 * helper. Country and language filters come from mPrefCountry and mPrefLanguage.
 */
public class EmqDBHelper extends SQLiteOpenHelper {
	private SQLiteDatabase resEmqDB;
	private ArrayList<DefaultFunctionList> defaultFunctionList = null;
	String mPrefCountry;
	private String mPrefLanguage;

    /**
     * Same room fields as getRoomListByProjectEx without the color id, with rows ordered by
     * room_type_key.
     */
    public synchronized List<RoomList> getRoomListByProjectOrderByRoomTypeKey(String prjId) {
    	openDatabase();
    	List<RoomList> roomLst = new ArrayList<RoomList>();
    	// The inner join keeps only rooms whose range and color pair exists in range_v2. range_v2
    	// is not filtered by country here, so a room matching several range_v2 rows appears once
    	// per row.
    	String query = "SELECT accomodationfilling.* ,range_v2.serial_no as rangeFixedId FROM accomodationfilling, range_v2 WHERE accomodationfilling.project_id = ? and accomodationfilling.function_range = range_v2.range_type and accomodationfilling.function_color = range_v2.range_color  order by room_type_key";
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(prjId)});
        if (cursor.moveToFirst()) {
            do {
            	RoomList roomList = new RoomList();
            	roomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
            	roomList.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
            	roomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
            	roomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
            	roomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
            	roomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
            	roomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
            	roomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	roomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
            	roomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
            	roomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
            	roomList.setRangeFixedId(cursor.getString(cursor.getColumnIndex("rangeFixedId")));
            	
            	roomLst.add(roomList);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return roomLst;
    }
    
    /******************************************
     * Get all room list by Project
     *******************************************/
    public synchronized List<RoomList> getRoomListByProjectEx(String prjId) {
    	openDatabase();
    	List<RoomList> roomLst = new ArrayList<RoomList>();
    	// A room also needs a color_v2 row for its gang_color_fr inside the joined range, or it is
    	// dropped from the result.
    	String query = "SELECT accomodationfilling.* ,range_v2.serial_no as rangeFixedId, color_v2.serial_no as rangeColorFixedId FROM accomodationfilling, range_v2, color_v2 WHERE accomodationfilling.project_id = ? and accomodationfilling.function_range = range_v2.range_type and accomodationfilling.function_color = range_v2.range_color  and color_v2.color= accomodationfilling.gang_color_fr and color_v2.range = range_v2.serial_no  order by room_rank";
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(prjId)});
        if (cursor.moveToFirst()) {
            do {
            	RoomList roomList = new RoomList();
            	roomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
            	roomList.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
            	roomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
            	roomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
            	roomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
            	roomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
            	roomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
            	roomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	roomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
            	roomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
            	roomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
            	roomList.setRangeFixedId(cursor.getString(cursor.getColumnIndex("rangeFixedId")));
            	roomList.setRangeColorFixedId(cursor.getString(cursor.getColumnIndex("rangeColorFixedId")));
            	
            	roomLst.add(roomList);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return roomLst;
    }

    /******************************************
     * Get all room list by Project
     *******************************************/
    public synchronized List<RoomList> getRoomListByProject(String prjId, String roomDesc) {
    	openDatabase();
    	List<RoomList> roomLst = new ArrayList<RoomList>();
    	// room_desc must match exactly; SQLite compares text case-sensitively by default.
    	String query = "SELECT * FROM accomodationfilling WHERE project_id = ? and room_desc = ?";
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(prjId), String.valueOf(roomDesc)});
        if (cursor.moveToFirst()) {
            do {
            	RoomList roomList = new RoomList();
            	roomList.setRoomId(cursor.getString(cursor.getColumnIndex("room_id")));
            	roomList.setProjectId(cursor.getString(cursor.getColumnIndex("project_id")));
            	roomList.setRoomDesc(cursor.getString(cursor.getColumnIndex("room_desc")));
            	roomList.setFunctionRange(cursor.getString(cursor.getColumnIndex("function_range")));
            	roomList.setFunctionColor(cursor.getString(cursor.getColumnIndex("function_color")));
            	roomList.setGangColorFr(cursor.getString(cursor.getColumnIndex("gang_color_fr")));
            	roomList.setRoomType(cursor.getString(cursor.getColumnIndex("room_type")));
            	roomList.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	roomList.setRoomRank(cursor.getString(cursor.getColumnIndex("room_rank")));
            	roomList.setStatusConfigured(cursor.getString(cursor.getColumnIndex("status_configured")));
            	roomList.setRangeConfigured(cursor.getString(cursor.getColumnIndex("range_configured")));
            	roomLst.add(roomList);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return roomLst;
    }

	public synchronized String getRangeIDListByProject(String range, String color) {
    	openDatabase();
    	String rangeID = "";
    	String query = "SELECT * FROM range_v2 WHERE range_type = ? and range_color = ?  and country = ?";
    	
    	// The loop overwrites rangeID on each row, so the last matching serial_no wins. With no
    	// match "" is returned. A null argument is bound as the text "null" by String.valueOf.
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(range), String.valueOf(color), String.valueOf(mPrefCountry)});
        if (cursor.moveToFirst()) {
            do {
            	rangeID=cursor.getString(cursor.getColumnIndex("serial_no"));
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return rangeID;
    }
    
    /******************************************
     * * Get the customer details from Customer table
     *******************************************/
    public synchronized CustomerInformation getCustomerList(String customerId) {
    	openDatabase();
    	CustomerInformation customerInfo = new CustomerInformation();
    	// A null id skips the query and returns an empty CustomerInformation. If several rows
    	// match, each overwrites the same object, so the last row wins.
    	if(customerId != null){
    		String query = "SELECT * FROM customers WHERE cust_id = ?";
    		Cursor cursor = resEmqDB.rawQuery(query, new String[]{customerId});
    		if (cursor.moveToFirst()) {
    			do {
    				customerInfo = getCustomerInformation(customerInfo, cursor);
    			} while (cursor.moveToNext());
    		}
    		if(!cursor.isClosed()){
    			cursor.close();
    		}
    	}
        close();
        return customerInfo;
    }
    
    /******************
     * getCustomerInformation
     ******************/
    private CustomerInformation getCustomerInformation(CustomerInformation customer, Cursor cursor) {
    	customer.setCustomerId(cursor.getString(cursor.getColumnIndex("cust_id")));
    	customer.setCustomerFirstName(cursor.getString(cursor.getColumnIndex("first_name")));
    	customer.setCustomerLastName(cursor.getString(cursor.getColumnIndex("last_name")));
    	customer.setAddressLine1(cursor.getString(cursor.getColumnIndex("address_line1")));
    	customer.setAddressLine2(cursor.getString(cursor.getColumnIndex("address_line2")));
    	customer.setCity(cursor.getString(cursor.getColumnIndex("city")));
    	customer.setZipCode(cursor.getString(cursor.getColumnIndex("zipcode")));
    	customer.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phone")));
    	customer.setPhoneNumber2(cursor.getString(cursor.getColumnIndex("phone2")));
    	customer.setEmailAddress(cursor.getString(cursor.getColumnIndex("email")));
    	customer.setCreatedOn(cursor.getString(cursor.getColumnIndex("created_on")));
        return customer;
    }

    /*******
     * return default room presents in DB
     ******/
    public synchronized List<DefaultRoomListing> getDefaultRoomListing(String surfaceArea) {
    	openDatabase();
    	DefaultRoomListing defaultRoomType;
    	List<DefaultRoomListing> defRoomTypeList = new ArrayList<DefaultRoomListing>();
        String query = null;
        String[] args;
        // A null surfaceArea lists every template for the country.
        if(surfaceArea == null){
            query = "select * from accomodationtemplates  where country  =?";
            args = new String[]{String.valueOf(mPrefCountry)};
        }else{
            query = "select * from accomodationtemplates  where country  =? AND surface_Area =?";
            args = new String[]{String.valueOf(mPrefCountry), surfaceArea};
        }
        
    	Cursor cursor = resEmqDB.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
            	defaultRoomType = new DefaultRoomListing();
            	// mPrefLanguage must be set. "EN" in any letter case reads the room_typeEN column;
            	// every other language reads room_type.
            	if(mPrefLanguage.equalsIgnoreCase("EN")){
            		defaultRoomType.setRoomtype(cursor.getString(cursor.getColumnIndex("room_typeEN")));	
            	}
            	else{
            		defaultRoomType.setRoomtype(cursor.getString(cursor.getColumnIndex("room_type")));
            	}

            	defaultRoomType.setRoomTypeKey(cursor.getString(cursor.getColumnIndex("room_type_key")));
            	defaultRoomType.setMaxNoRoomType(cursor.getString(cursor.getColumnIndex("max_rooms")));	
            	defRoomTypeList.add(defaultRoomType);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return defRoomTypeList;
    }
    
    /*******
     * return room fill configuration gang details
     ******/
    public synchronized List<GangInformation> getRoomFillConfigGang(String roomConfigId, String gangName) {
    	openDatabase();
    	GangInformation gangInformation;
    	List<GangInformation> gangInformationList = new ArrayList<GangInformation>();
        String query = "select * from roomfillinggangs where room_config_id = ? AND gang_type = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId), String.valueOf(gangName)});
        if (cursor.moveToFirst()) {
            do {
            	gangInformation = new GangInformation();
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
            	gangInformationList.add(gangInformation);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformationList;
    }
    /*******
     * return room fill configuration gang details
     ******/
    public synchronized List<GangInformation> getRoomFillConfigListByRangeID(String roomConfigId, String rangeID) {
    	openDatabase();
    	GangInformation gangInformation;
    	List<GangInformation> gangInformationList = new ArrayList<GangInformation>();
        String query = "select * from roomfillinggangs where room_config_id = ? AND range = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId), String.valueOf(rangeID)});
        if (cursor.moveToFirst()) {
            do {
            	gangInformation = new GangInformation();
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
            	gangInformationList.add(gangInformation);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformationList;
    }

    
    /*******
     * return room fill configuration
     ******/
    public synchronized GangInformation getRoomFillConfig(String roomConfigId, String funcId) {
    	openDatabase();
    	GangInformation gangInformation = new GangInformation();
        String query = "select * from roomfillinggangs where room_config_id = ? AND function_id = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId), String.valueOf(funcId)});
        // Only the first matching row is read. With no match an empty GangInformation is returned,
        // never null.
        if (cursor.moveToFirst()) {
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformation;
    }
    
    /*******
     * return room fill configuration
     ******/
    public synchronized List<GangInformation> getRoomFillConfigGang(String roomConfigId) {
    	openDatabase();
    	GangInformation gangInformation;
    	List<GangInformation> gangInformationList = new ArrayList<GangInformation>();
        String query = "select * from roomfillinggangs where room_config_id = ?";
        
    	Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(roomConfigId)});
        if (cursor.moveToFirst()) {
            do {
            	gangInformation = new GangInformation();
            	gangInformation.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	gangInformation.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	gangInformation.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
            	gangInformation.setFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	gangInformation.setFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	gangInformation.setGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	gangInformation.setGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
            	gangInformationList.add(gangInformation);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
        	cursor.close();
        }
        close();
        return gangInformationList;
    }

    /****
     * return the function list data
     *****/
	public synchronized List<DefaultFunctionList> getFunctionList() {
		openDatabase();
		// The field is replaced, not cleared, so a list returned by an earlier call keeps its
		// contents.
		defaultFunctionList = new ArrayList<DefaultFunctionList>();
		String allWiringDevices = "SELECT * FROM wiringdevices WHERE country = ?";
		String query = allWiringDevices;
		// mPrefCountry must be set before this call, since equals is called on it.
		if(mPrefCountry.equals("GB")){
			// For GB, only functions referenced in the range named here are listed, and rows whose
			// reference_price equals the excluded value are dropped. DISTINCT applies to the whole
			// selected row, not just function_desc, so a description can repeat when other columns
			// differ. getFunctionListData reads function_id, restricted and box_frame, so those
			// columns must stay in this select list.
			query = "SELECT distinct(w.function_desc),function_id, w.max_quantity, w.country,w.language,w.restricted,gang_restricted,function_descEN,box_frame,function_labour_type FROM wiringdevices w inner join wiringdevices_ref wr on wr.function = w.function_id inner join range_v2 r2 on r2.serial_no = wr.range WHERE w.country = ? and wr.reference_price !='NAB,NAQ' and r2.range_type ='Ultimate Screwless Flat Plate'";
		}
		// Both queries have exactly one placeholder, so the same country argument fits either.
		Cursor cursor = resEmqDB.rawQuery(query, new String[]{mPrefCountry});
		if (cursor.moveToFirst()) {
			do {
				defaultFunctionList.add(getFunctionListData(cursor));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return defaultFunctionList;
	}

	public synchronized List<DefaultFunctionList> getFunctionsByRange(String range, String color) {
		openDatabase();
		List<DefaultFunctionList> mRangeFunctionList = new ArrayList<DefaultFunctionList>();
		String query = "";
		String[] args;
		if(color != null && !color.isEmpty()){
			// The range text must hold a '-' with at least one character before it. Everything up
			// to the character before the last '-' is kept. For "Alpha White - Blue" the '-' is at
			// index 12, so substring(0, 11) gives "Alpha White" and drops the space before the
			// dash.
			String rangeType = range.substring(0, (range.lastIndexOf("-")-1));
			// range_v2 is matched on range_type and range_color joined by one space, so rangeType
			// must have exactly that form. The color lookup is tied to the same range, so a color
			// name shared by several ranges resolves to the one in this range.
			query = "SELECT distinct(function_desc),range,color,function,country,language,restricted FROM wiringdevices_ref WHERE country = ? AND range = (select serial_no from range_v2 where (range_type|| ' ' || range_color) = ?) AND color = (select serial_no from color_v2 where (color) = ? AND range = (select serial_no from range_v2 where (range_type|| ' ' || range_color) = ?))";
			// rangeType is bound twice because both the range filter and the color subquery's own
			// range filter need it.
			args = new String[]{String.valueOf(mPrefCountry), rangeType, color, rangeType};
		}else{
			// Without a color, the whole range text must equal range_type, one space and
			// range_color.
			query = "SELECT distinct(function_desc),range,color,function,country,language,restricted FROM wiringdevices_ref WHERE country = ? AND range = (select serial_no from range_v2 where (range_type|| ' ' || range_color) = ?)";
			args = new String[]{String.valueOf(mPrefCountry), String.valueOf(range)};
		}
		
		Cursor cursor = resEmqDB.rawQuery(query, args);
		if (cursor.moveToFirst()) {
			do {
				mRangeFunctionList.add(getFunctionListDataFromRef(cursor));
			} while (cursor.moveToNext());
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return mRangeFunctionList;
	}

	private DefaultFunctionList getFunctionListData(Cursor cursor) {
		DefaultFunctionList functionInList = new DefaultFunctionList();
		functionInList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
		functionInList.setFunctionId(cursor.getString(cursor.getColumnIndex("function_id")));
		// Every function gets a fixed cap of 20 here; the max_quantity column is not read.
		functionInList.setMaximumQuantity(20);
		functionInList.setFunctionRestrictionInGang(cursor.getString(cursor.getColumnIndex("restricted")));
		functionInList.setRestrictedBoxFrame(cursor.getString(cursor.getColumnIndex("box_frame")));
		return functionInList;
	}

	private DefaultFunctionList getFunctionListDataFromRef(Cursor cursor) {
		DefaultFunctionList functionInList = new DefaultFunctionList();
		functionInList.setFunctionName(cursor.getString(cursor.getColumnIndex("function_desc")));
		functionInList.setFunctionId(cursor.getString(cursor.getColumnIndex("function")));
		functionInList.setMaximumQuantity(20);
		// Only the exact text "1" counts as restricted; null or any other value gives "no". The
		// one flag sets both the gang and the box-frame restriction.
		if(("1".equals(cursor.getString(cursor.getColumnIndex("restricted"))))){
			functionInList.setFunctionRestrictionInGang("yes");
			functionInList.setRestrictedBoxFrame("yes");
		} else {
			functionInList.setFunctionRestrictionInGang("no");
			functionInList.setRestrictedBoxFrame("no");
		}
		// The reference table query has no gang_restricted column, so a fixed "NA" is stored.
		functionInList.setGangRestricted("NA");
		return functionInList;
	}

  /******************************************
  * Room filling gangs whose given column matches the value; GB also keeps zero quantities
  *******************************************/
  public synchronized List<RoomFillingGang> getRoomFillDetails(String value, String columnName) {
  	String query = "";
	if(mPrefCountry.equals("GB")){
		// columnName is written into the SQL text, so it must be a real roomfillinggangs column
		// name. Only value is passed as a parameter.
		query = "SELECT * FROM roomfillinggangs WHERE " +columnName+ " =  ? and function_quantity>=0";
	}else{
		query = "SELECT * FROM roomfillinggangs WHERE " +columnName+ " =  ? and function_quantity>0";
	}
		List<RoomFillingGang> roomFillGangLst = getRoomFillingGangList(query, new String[]{String.valueOf(value)}, true);
      return roomFillGangLst;
  }
  
  /******************************************
   * Room filling gangs whose given column matches the value, with zero or more quantity
   *******************************************/
  public synchronized List<RoomFillingGang> getRoomFillDetailsWithZeroAndAboveQuantity(String value, String columnName) {
	  String query = "SELECT * FROM roomfillinggangs WHERE " +columnName+ " =  ? and function_quantity>=0";
	  List<RoomFillingGang> roomFillGangLst = getRoomFillingGangList(query, new String[]{String.valueOf(value)}, true);
	  return roomFillGangLst;
  }

  public synchronized List<RoomFillingGang> getRoomFunctionList(String roomId) {
        // Sorting by length first gives number-like order for text ids. "2" comes before "10",
        // which plain text order would reverse.
        String query = "select * from roomfillinggangs where roomfillinggangs.room_config_id = ? order by  length(roomfillinggangs.function_id), roomfillinggangs.function_id";
        
        List<RoomFillingGang> roomFillGangLst = getRoomFillingGangList(query, new String[]{String.valueOf(roomId)}, false);
        return roomFillGangLst;
    }

    /**
     * Passing null args means the query must contain no '?' placeholders.
     */
    private ArrayList<RoomFillingGang> getRoomFillingGangList(String query, boolean bgetFullFunctionDes) {
        return getRoomFillingGangList(query, null, bgetFullFunctionDes);
    }

    /**
     * Shared reader for roomfillinggangs rows. It opens and closes the database itself, so the
     * callers above do not. With bgetFullFunctionDes false the description is trimmed as shown
     * below.
     */
    private ArrayList<RoomFillingGang> getRoomFillingGangList(String query, String[] args, boolean bgetFullFunctionDes) {
        openDatabase();
		ArrayList<RoomFillingGang> filterRlist = new ArrayList<RoomFillingGang>();
        RoomFillingGang roomgroup;
        
		Cursor cursor = resEmqDB.rawQuery(query, args);
        if (cursor.moveToFirst()) {
            do {
            	roomgroup = new RoomFillingGang();
            	roomgroup.setmRoomFillId(cursor.getString(cursor.getColumnIndex("room_fill_id")));
            	roomgroup.setmRoomId(cursor.getString(cursor.getColumnIndex("room_config_id")));
            	roomgroup.setRange(cursor.getString(cursor.getColumnIndex("range")));
            	roomgroup.setColor(cursor.getString(cursor.getColumnIndex("color")));
            	roomgroup.setFunctionFixedId(cursor.getString(cursor.getColumnIndex("function_id")));
                
            	// without the full description, the part after the last ':' is cut off
            	if(bgetFullFunctionDes){
            		roomgroup.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	}else if(!(cursor.getString(cursor.getColumnIndex("function_desc"))).contains(":")){
            		roomgroup.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")));
            	}else{
            		// Keeps everything before the last ':', so "Switch:2 way:A" becomes "Switch:2
            		// way". On this path function_desc is checked with contains, so it must not be
            		// null.
            		roomgroup.setmFunctionDesc(cursor.getString(cursor.getColumnIndex("function_desc")).substring(0,cursor.getString(cursor.getColumnIndex("function_desc")).lastIndexOf(":")));
            	}

                roomgroup.setmFunctionQuantity(cursor.getString(cursor.getColumnIndex("function_quantity")));
            	roomgroup.setmGangName(cursor.getString(cursor.getColumnIndex("gang_name")));
            	roomgroup.setmGangType(cursor.getString(cursor.getColumnIndex("gang_type")));
                filterRlist.add(roomgroup);
            } while (cursor.moveToNext());
        }
        if(!cursor.isClosed()){
			cursor.close();
		}
        close();
        return filterRlist;
    }

	public synchronized boolean isGangCreated(String value, String columnName) {
        openDatabase();
        boolean isPresent = false;
    	// Rows whose gang_name is NULL are left out too, since a comparison with NULL is never
    	// true. The result is true as soon as one other gang row exists. columnName is written
    	// into the SQL text here as well.
    	String query = "SELECT gang_name FROM roomfillinggangs WHERE " +columnName+ " =  ?" +" AND gang_name!='default'";
		Cursor cursor = resEmqDB.rawQuery(query, new String[]{String.valueOf(value)});
		isPresent = cursor.moveToFirst();
		if(!cursor.isClosed()){
			cursor.close();
		}
		close();
		return isPresent;
	}

}
