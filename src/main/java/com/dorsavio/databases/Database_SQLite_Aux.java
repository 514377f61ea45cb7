/*
 * Builds per-site table names from a site name and gathers the fixed column lists used for the
 * order and log tables.
 */
package com.dorsavio.databases;

import com.dorsavio.orders.Order_Details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Database_SQLite_Aux {
    
    // METODO PARA CREAR LOS NOMBRES DE LAS TABLAS DE LA DB CON LA EXTENSION
    public static String getCorrectDbTableName(String orig_name, String str_fromBD){
        String dbtablename = "";
        if(orig_name!=null) {
            // \P{L}+ removes every run of non-letter characters. For example, orig_name "my-shop
            // 2" with "orders" gives "myshop" and then "_myshop_orders". Names that differ only in
            // digits or punctuation yield the same table name.
            String webname = orig_name.replaceAll("\\P{L}+", "");
            dbtablename = "_" + webname+ "_" + str_fromBD;
        }
        return dbtablename;
    }
    
    public static String getCorrectDbTempTableName(String orig_name, String str_fromBD){
        // Unlike getCorrectDbTableName, this has no null check, so orig_name must be non-null.
        String webname = orig_name.replaceAll("\\P{L}+", "");
        String dbtablename = "temp_" + webname+ "_" + str_fromBD;
        return dbtablename;
    }
    
    public static String getCorrectReportsDbTableName(String orig_name){
        // Same letter-only reduction as above, with a fixed "_reports" suffix. orig_name must be
        // non-null.
        String webname = orig_name.replaceAll("\\P{L}+", "");
        String dbtablename = "_" + webname+ "_reports";
        return dbtablename;
    }
    
    public static String getCorrectReportsMonthsDbTableName(String orig_name){
        String webname = orig_name.replaceAll("\\P{L}+", "");
        String dbtablename = "_" + webname+ "_reportsMonths";
        return dbtablename;
    }
    
    public static String[] getOrderColumns() {
        // The arrays are appended in this fixed order and duplicates are kept, so the result's
        // order follows the Order_Details groups as listed.
        List<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS));
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS_BILLING));
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS_SHIPPING));
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS_ITEMS));
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS_COUPON));
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS_SHIPPINGLINES));
        list.addAll(Arrays.asList(Order_Details.ORDER_COLUMNS_FEELINES));
        list.addAll(Arrays.asList(Order_Details.COLUMN_META_LINES));
        return list.toArray(new String[0]);
    }
    
    public static String[] getLogColumns(){
        // Seven log column names, returned in this fixed order.
        List<String> list = new ArrayList<>();
        list.add("webname");
        list.add("date");
        list.add("timestamp");
        list.add("type");
        list.add("message");
        list.add("orderid");
        list.add("dateinserted");
        return list.toArray(new String[0]);
    }

    
}
