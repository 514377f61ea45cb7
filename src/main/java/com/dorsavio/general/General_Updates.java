/*
 * Runs one-time data migrations on the first start after an upgrade, keyed on an integer stored
 * under "oldVersion" in the app's private preferences. updateFixes compares that stored code with
 * fixed thresholds, repairs the shared tables and stamps the new code. It then runs each migration
 * step whose threshold the stored code is below, working on both the SQLite helper and the Room
 * list of webs.
 */
package com.dorsavio.general;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsavio.databases.Database_SQLite;
import com.dorsavio.databases.models.Web;
import com.dorsavio.orders.Orders_Worker_Aux;
import com.dorsavio.ui.Tabs_Fragments_Activity;
import com.dorsavio.webs.Webs_Activity;
import com.dorsavio.webs.Webs_Aux;

import java.util.List;

public class General_Updates {

    public void updateFixes(Webs_Activity activity, boolean webs_first_start) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("toretwcmanager_preferenecs", Context.MODE_PRIVATE);
        Database_SQLite sqLiteDatabase = Database_SQLite.getInstance(activity);

        // A missing key reads as 2640, so a fresh install skips the first rename step but still
        // runs the steps for codes below 2726, 4545 and 4853.
        int oldVersionCode = sharedPreferences.getInt("oldVersion", 2640);

        // Any value below 2640 is also not 4892, so the block runs whenever the stored code is
        // anything other than 4892.
        if(oldVersionCode < 2640 | oldVersionCode != 4892) {

            if (!webs_first_start)
                General_Dialogs.showWhatsNew(activity);

            Webs_Aux.fixWebErrors();

            sqLiteDatabase.createSQLTables();
            sqLiteDatabase.updateSQLTables(General_Context.getInstance().sqLiteDatabase());

            // The new code is stored before the steps below, but they all test the local
            // oldVersionCode read earlier, so this run still sees the old value while the next
            // launch skips the block.
            sharedPreferences.edit().putInt("oldVersion", 4892).apply();

            if(sqLiteDatabase.isDBTableExists("notificationLogs"))
                sqLiteDatabase.deleletOldLogs();

            if (oldVersionCode < 2640) {

                List<Web> webkeys = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();

                for (int i = 0; i < webkeys.size(); i++) {
                    Web web = webkeys.get(i);
                    // The current name becomes the display title before the name is replaced.
                    web.setWebTitle(web.getWebname());
                    String prevWebname = web.getWebname();
                    if (Orders_Worker_Aux.isWorkScheduled(prevWebname))
                        Orders_Worker_Aux.stopWorker(prevWebname);
                    // Every run of non-letter characters is removed and a random suffix is
                    // appended, e.g. "My Shop 2" becomes "MyShop_" followed by the result of
                    // getRandomString(10).
                    String newWebname = prevWebname.replaceAll("\\P{L}+", "") + "_" + General_Aux.getRandomString(10);
                    web.setWebname(newWebname);
                    // Per-web tables are dropped under the old name and created under the new one,
                    // which is why a worker still scheduled under the old name is stopped first.
                    sqLiteDatabase.deleteDbWebTables(prevWebname);
                    sqLiteDatabase.createDbWebTables(newWebname);
                    Webs_Aux.insertWeb(web);

                }

            }

            if (oldVersionCode < 2726) {

                List<Web> webkeys = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();

                for (int i = 0; i < webkeys.size(); i++) {
                    Web web = webkeys.get(i);
                    String prevWebname = web.getWebname();
                    // Clears every row of each web's orders table.
                    sqLiteDatabase.deleteAllItem(prevWebname, "orders");
                }

            }

            if (oldVersionCode < 4853) {

                sqLiteDatabase.deleteDBTable("notificationLogs");

                // The table is recreated only if dropping it left no table of that name.
                if(!sqLiteDatabase.isDBTableExists("notificationLogs"))
                    sqLiteDatabase.createSQLLogTable();
            }

            if (oldVersionCode < 4545) {

                List<Web> webkeys = General_Context.getInstance().getRoomDatabase().webDAO().getAllWebs();

                for (int i = 0; i < webkeys.size(); i++) {
                    Web web = webkeys.get(i);
                    String prevWebname = web.getWebname();
                    for (String tabtag : Tabs_Fragments_Activity.TAB_TAGS)
                        sqLiteDatabase.deleteDuplicates(prevWebname, tabtag);
                }
            }

        }
    }


}
