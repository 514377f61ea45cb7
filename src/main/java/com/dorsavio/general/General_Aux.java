/*
 * Gathers static helpers for density conversion, per-web number and currency formatting, dark-mode
 * resource choices, and lookup of resources by name. Settings come from SharedPreferences and from
 * the Web record that Webs_Aux.getWeb returns, and resources are reached through General_Context.
 * get_decimals, get_separator and get_thousand read a web's settings in the form get_number_format
 * takes, and getValueWithCurrency renders a price through such a formatter. The theme helpers
 * return resource ids, not resolved colors.
 */
package com.dorsavio.general;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.android.material.card.MaterialCardView;
import com.dorsavio.R;
import com.dorsavio.databases.models.Web;
import com.dorsavio.orders.Order_Details;
import com.dorsavio.webs.Webs_Aux;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Optional;
import java.util.Random;

public class General_Aux {
    /**
     * Scales by display density and rounds, so 16 dp at density 2.625 gives 42.0, which becomes
     * 42.
     */
    public static int dpToPx(int dp, Context context){
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }


    @NonNull
    public static String getRandomString(int size) {
        // Each character is drawn uniformly from these 26 lowercase letters.
        String lower  = "abcdefghijklmnopqrstuvwxyz";
        char[] chars = lower.toCharArray();
        StringBuilder sb = new StringBuilder(size);
        Random random = new Random();
        int iter=20; //the random string always has this fixed length
        for(int i=0;i<iter;i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        return sb.toString();
    }

    public static void toastOnUI (String string, Activity activity){
        //toast from non UI/main thread
        activity.runOnUiThread(() -> Toast.makeText(activity, string, Toast.LENGTH_LONG).show());
    }

    /**
     * orders is always first; the default setting yields orders, products, coupons, reviews,
     * customers, and an empty setting gives only orders because split drops the trailing empty
     * string.
     */
    @NonNull
    public static String [] getVisibleTabs (){
        //the visible tabs are set in settings
        return (
                "orders,"
                        + PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext()).getString("visibletabs","products,coupons,reviews,customers")
        ).split(",");
    }


    /**
     * The key is built from the web name, e.g. shop_visibleDetailsArray for shop, and mode 0 is
     * MODE_PRIVATE; the default list yields seven entries starting with orders.
     */
    @NonNull
    public static String [] getVisibleOrderDetails (String webname){
        //the visible order details are stored per web
        return (
                "orders,"
                        + General_Context.getAppContext().getSharedPreferences("toretwcmanager_preferenecs", 0).getString(webname+"_visibleDetailsArray","general,billing,shipping,items,toret,notes")
        ).split(",");
    }


    public static void setAppTheme (){
        // set the theme depending on settings
        if (General_Context.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }


    /**
     * Returns a color resource id, not a color value, so resolve it with color() before use;
     * setDialogCloseIcon likewise returns a drawable id.
     */
    public static int setCardBackgroundColor (){
        if (isDarkMode()){
           return R.color.darksurface;
        }else{
            return R.color.white;
        }
    }

    public static int setDialogCloseIcon(){
        if (isDarkMode()){
            return R.drawable.clear_24px;
        }else{
            return R.drawable.cancel_24px;
        }
    }

    public static int setChartLabelsColor (){
        if (isDarkMode()){
            return R.color.white;
        }else{
            return R.color.black;
        }
    }


    public static boolean isDarkMode (){
        // the dark mode depends on settings
        if (General_Context.getInstance().isNightModeEnabled()) {
            return true;

        }else{
            return false;

        }
    }


    /**
     * In dark mode new orders get the plain dark surface; only light mode uses the neworder
     * highlight.
     */
    public static int setCardBackgroundNewOrderColor (){
        if (isDarkMode()){
            return R.color.darksurface;
        }else{
            return R.color.neworder;
        }
    }


    public static int getDropdownBackgroundColor (){
        if (isDarkMode()){
            return R.color.darksurface;
        }else{
            return R.color.white;
        }

    }

    /**
     * The stored choice defaults to dot; woo takes the first character of the web's own separator,
     * which falls back to a dot when it is null, empty or the text null. Any unrecognized choice
     * also gives a dot.
     */
    public static char get_separator(String web){
        String separator = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext()).getString(web+"_separator","dot");
        String separator_woo = Webs_Aux.getWeb(web).getWebSeparator();
        if (separator_woo==null||separator_woo.equals("")||separator_woo.equals("null")){
            separator_woo = ".";
        }

        switch (separator) {
            case "comma":
                return ',';
            case "dot":
            default:
                return '.';

            case "woo":
                return separator_woo.charAt(0);


        }
    }


    /**
     * Unlike get_separator, an unrecognized stored value maps to a space, while a missing setting
     * reads as dot and gives '.'; an unknown web leaves woo on a dot.
     */
    public static char get_thousand(String web){
        String thousands = PreferenceManager.getDefaultSharedPreferences(General_Context.getAppContext()).getString(web+"_thousand","dot");
        String separator_woo = ".";
        if (Webs_Aux.getWeb(web)!=null) {
            separator_woo = Webs_Aux.getWeb(web).getWebTisic();
            if (separator_woo==null||separator_woo.equals("")||separator_woo.equals("null")){
                separator_woo = ".";
            }
        }

        switch (thousands) {
            case "space":
            default:
                return ' ';

            case "comma":
                return ',';

            case "dot":
                return '.';


            case "woo":
                return separator_woo.charAt(0);


        }
    }


    /**
     * Gives the fraction-digit count as text, defaulting to 2 when the web is unknown or its value
     * is null, empty or the text null.
     */
    @NonNull
    public static String get_decimals(String web){
        Web wweb = Webs_Aux.getWeb(web);
        if (wweb!=null){
            String decimals = wweb.getWebDecimals();
            if (decimals==null){
                //default value of woocomerce
                return "2";
            }else if (decimals.equals("null")||decimals.equals("")){
                return "2";
            }else{
                return decimals;
            }

        }else {
            return"2";
        }


    }

    /**
     * The fraction digits are forced to exactly decimals, overriding the four in the pattern: with
     * decimals 2 and separator ',', 0.5 formats as 0,50. A non-integer decimals makes parseInt
     * throw NumberFormatException.
     */
    @NonNull
    public static DecimalFormat get_number_format(String decimals, char separator, char thousand){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator(separator);
        DecimalFormat formatter = new DecimalFormat("###,###,##0.0000", symbols);
        formatter.setMaximumFractionDigits(Integer.parseInt(decimals));
        formatter.setMinimumFractionDigits(Integer.parseInt(decimals));

        return formatter;
    }

    /**
     * Copies the source formatter's decimal separator into both the plain and monetary symbols and
     * matches its fraction digits; Currency.getInstance throws for a null iso or an unknown code.
     */
    @NonNull
    public static DecimalFormat get_number_currency_format(DecimalFormat formatter, String iso){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        DecimalFormat formatter_currency = new DecimalFormat();
        Currency currency = Currency.getInstance(iso);

        formatter_currency.setCurrency(currency);
        symbols.setCurrency(currency);
        symbols.setMonetaryDecimalSeparator(formatter.getDecimalFormatSymbols().getDecimalSeparator());
        symbols.setDecimalSeparator(formatter.getDecimalFormatSymbols().getDecimalSeparator());
        formatter_currency.setDecimalFormatSymbols(symbols);
        formatter_currency.setMaximumFractionDigits(formatter.getMaximumFractionDigits());
        formatter_currency.setMinimumFractionDigits(formatter.getMinimumFractionDigits());

        return formatter_currency;
    }


    /**
     * Copies only the fraction digits, so the decimal separator stays the default locale's until
     * getValueWithCurrency swaps it.
     */
    @NonNull
    public static NumberFormat get_number_currency_numberformat(DecimalFormat formatter, String iso){
        final NumberFormat nf;
        nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
        nf.setCurrency(Currency.getInstance(iso));
        nf.setMaximumFractionDigits(formatter.getMaximumFractionDigits());
        nf.setMinimumFractionDigits(formatter.getMinimumFractionDigits());


        return nf;
    }

    /**
     * Branches in order: a null value gives null, and a null currency or the currency text null
     * gives the bare number; the value text null gives an empty string. A custom symbol differing
     * from the locale symbol is appended after the number; otherwise a known currency uses the
     * locale currency layout, and an unknown one gets number, space, symbol.
     */
    public static String getValueWithCurrency(String currency, String value, String currencySymbol, DecimalFormat formatter){
        Currency currency_ = null;
        String currency_Symbol_;
        // A null or unrecognized code throws here, leaving currency_ null and the locale symbol
        // empty, which steers the branches below.
        try {
            currency_ = Currency.getInstance(currency);
            currency_Symbol_ = currency_.getSymbol(Locale.getDefault(Locale.Category.DISPLAY));
        }catch (Exception e){
            currency_Symbol_="";
        }



        if (currencySymbol==null){
            currencySymbol = "";
        }

        if (currency==null|value==null) {
            //shouldnt arrive here
            if (value!=null){
                return formatter.format(Double.parseDouble(value));

            }else {
                return null;
            }

        }else if (currency.equals("null")){
            return formatter.format(Double.parseDouble(value));
        }else if (value.equals("null")) {
            return "";
        }else if (currency_!=null &!currencySymbol.equals("") &!currencySymbol.equals(currency_Symbol_) & !value.equals("")){
            String ret = formatter.format(Double.parseDouble(value)) + " " + currencySymbol;
            return ret;

        }else if (currency_!=null &!value.equals("")){
            char separator = formatter.getDecimalFormatSymbols().getDecimalSeparator();

            NumberFormat format = get_number_currency_numberformat(formatter, currency);
            // The locale layout prints the default locale's decimal separator; replacing it keeps
            // the web's choice, so 12.50 becomes 12,50 for a web using a comma.
            String ret = format.format(Double.parseDouble(value)).replace(DecimalFormatSymbols.getInstance().getDecimalSeparator(), separator);
            return ret;

        }else if (currency_==null & !value.equals("")){
            String ret = formatter.format(Double.parseDouble(value)) + " " + currencySymbol;
            return ret;
        }else {
            // Only an empty value reaches here, and it gives an empty string.
            return "";
        }

    }

    /**
     * Null or empty input is rejected before the Android email pattern must match the whole text.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Looks up the color named status_ plus the name plus the suffix, e.g. onhold with _text gives
     * status_onhold_text. An unknown name makes getIdentifier return 0, getColor then throws, and
     * the catch gives black.
     */
    @ColorInt
    public static int colorFromString(String stringold, String suffix){
        Context context = General_Context.getAppContext();
        int id = 0;
        int color_ = 0;

        try {
            id = context.getResources().getIdentifier("status_"+stringold+suffix, "color", context.getPackageName());
            color_ = context.getResources().getColor(id, null);
        }catch (Exception e){
            color_ = context.getResources().getColor(R.color.black, null);
        }


        return color_;

    }

    @ColorInt
    public static int color(int colorold){
        return General_Context.getAppContext().getResources().getColor(colorold, null);
    }

    /**
     * An unknown name gives id 0, getString throws, and an empty string is returned.
     */
    public static String stringFromString(String stringOld){
        Context context = General_Context.getAppContext();
        String new_status_ = "";
        try {
            int id = General_Context.getRes().getIdentifier(stringOld, "string", context.getPackageName());
            new_status_ = General_Context.getRes().getString(id);
        }catch (Exception e){
            new_status_ = "";
        }


        return new_status_;

    }

    /**
     * Strips only trailing line feeds, so text ending in two of them loses both, while a carriage
     * return before them stops the loop. Null and empty input come back unchanged.
     */
    public static CharSequence noTrailingwhiteLines(CharSequence text) {

        if (text != null && text.length() > 0) {
            while (text.length() != 0) {
                if (text.charAt(text.length() - 1) == '\n'){
                    text = text.subSequence(0, text.length() - 1);
                }else{
                    break;
                }
            }

        }
        return text;
    }



    /**
     * This and the next two lookups return 0 when no resource of that type has the given name.
     */
    public static int layoutFromString(String stringOld){
        Context context = General_Context.getAppContext();
        int drawable = context.getResources().getIdentifier(stringOld, "layout", context.getPackageName());

        return drawable;
    }

    public static int menuFromString(String stringOld){
        Context context = General_Context.getAppContext();
        int drawable = General_Context.getRes().getIdentifier(stringOld, "menu", context.getPackageName());

        return drawable;
    }

    public static int idFromString(String stringOld){
        Context context = General_Context.getAppContext();
        int drawable = General_Context.getRes().getIdentifier(stringOld, "id", context.getPackageName());

        return drawable;
    }

    public static String getString(int stringinteger){
        return General_Context.getRes().getString(stringinteger);

    }

    /**
     * Dashes are removed first, so on-hold is matched as onhold. Listed statuses take card and
     * text colors from their status_ resources, and others get the chartDark card with white text.
     */
    public static void setOrderCardBackgroundColor(TextView orderstate, MaterialCardView card, String orderStatus){
        String new_status = orderStatus.replace("-", "");

        if (Order_Details.defaultStatesLimited.contains(new_status)){
            orderstate.setTextColor(General_Aux.colorFromString(new_status, "_text"));
            card.setCardBackgroundColor(General_Aux.colorFromString(new_status, ""));
        }else{

            if (General_Aux.isDarkMode()==true){
                card.setCardBackgroundColor(General_Context.getAppContext().getResources().getColor(R.color.chartDark, null));
                orderstate.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.white, null));
            }else{
                card.setCardBackgroundColor(General_Context.getAppContext().getResources().getColor(R.color.chartDark, null));
                orderstate.setTextColor(General_Context.getAppContext().getResources().getColor(R.color.white, null));
            }

        }
    }

    /**
     * A null Boolean reads as false.
     */
    public static boolean getPrimitiveBoolean(Boolean b) {
        return Optional.ofNullable(b)
                .orElse(false);
    }

}
