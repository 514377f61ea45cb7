package com.dorsavio.webs;

import com.dorsavio.databases.models.Web;
import com.dorsavio.general.General_Context;
import com.dorsavio.general.General_Time;
import com.dorsavio.ui.Tabs_Fragments_Activity;

import java.util.List;

public class Webs_Aux {

    // this function looks for the web in the database with the web name given
    public static Web getWeb(String webname){

        Web web = General_Context.getInstance().getRoomDatabase().webDAO().getWebByName(webname);

        return web;

    }

    // this function adds the web to the database
    public static void insertWeb(Web web){

        General_Context.getInstance().getRoomDatabase().webDAO().insertWeb(web);

    }


    // This function fills a newly created web with the default configuration values
    public static Web addAllToNewWeb(Web webbundle){

        // A new web starts as checked, so no cart icon shows until orders are marked unchecked.
        webbundle.setOrdersChecked("checked");

        webbundle.setWebtimeinterval("15");

        // All five last update times start at the creation moment, so older items are not counted
        // as new.
        webbundle.setOrdersLastUpdate(General_Time.getCurrentDate());
        webbundle.setCouponsLastUpdate(General_Time.getCurrentDate());
        webbundle.setCustomersLastUpdate(General_Time.getCurrentDate());
        webbundle.setReviewsLastUpdate(General_Time.getCurrentDate());
        webbundle.setProductsLastUpdate(General_Time.getCurrentDate());

        webbundle.setTotalOrders(0);
        webbundle.setTotalProducts(0);
        webbundle.setTotalCoupons(0);
        webbundle.setTotalCustomers(0);
        webbundle.setTotalReviews(0);

        webbundle.setOrdersPages("1");
        webbundle.setCouponsPages("1");
        webbundle.setCustomersPages("1");
        webbundle.setReviewsPages("1");
        webbundle.setProductsPages("1");

        // Numeric settings are kept as strings, such as "2" decimals and "20" items per page.
        webbundle.setWebDecimalas("2");

        webbundle.setWebSeparator(".");

        webbundle.setWebTisic(" ");

        webbundle.setMaxOrders("20");
        webbundle.setMaxProducts("20");
        webbundle.setMaxReviews("20");
        webbundle.setMaxCustomers("20");
        webbundle.setMaxCoupons("20");

        // Items per page configuration
        webbundle.setOrdersPerPage("20");
        webbundle.setProductsPerPage("20");
        webbundle.setReviewsPerPage("20");
        webbundle.setCustomersPerPage("20");
        webbundle.setCouponsPerPage("20");


        return webbundle;
    }

    // This function resets any missing or invalid page value of every web to 1
    public static void fixWebErrors(){

        // Reads every stored web and writes each one back, even when nothing changed.
        List<Web> webs = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();

        // We check for all the webs
        for(int i = 0; i<webs.size(); i++){

            Web web = webs.get(i);

            // We check for all the tags
            for(String tagname : Tabs_Fragments_Activity.TAB_TAGS){

                // Page values are strings, so the text "null", "0" and "" can be stored as well as
                // a real null; all four become "1".
                String pages = web.getPages(tagname);

                if(pages == null){

                    web.setPages("1", tagname);

                } else {

                    // The | operator is non short-circuit, so all three equals calls always run.
                    if(pages.equals("null") | pages.equals("0") | pages.equals("")){

                        web.setPages("1", tagname);

                    }

                }

            }

            // Saving through insertWeb is expected to overwrite the stored row instead of adding a
            // duplicate.
            Webs_Aux.insertWeb(web);

        }

    }
}
