/*
 * Holds one site's display settings and per-kind counters as public mutable fields, most of them
 * Strings, with plain accessor pairs. Five item kinds (orders, products, coupons, reviews and
 * customers) each have a per-page, pages, max, total and last-update field. The tag-dispatch
 * methods at the end take a fragment tag and route to that kind's accessor, so callers can treat
 * all five kinds through one code path. Unknown tags make the getters return "0" and make the
 * setters do nothing; no value is parsed or checked anywhere in the class.
 */
package com.dorsavio.databases.models;

public class Web {

     // general variables
     public int id;

     // web dependent variables
     public String webTisic;
     public String webname;
     public String webtitle;
     /**
      * The per-page, max and pages values are held as Strings while the total counters are ints,
      * so any arithmetic on the String values needs parsing by the caller.
      */
     public String ordersperpage;
     public String productsperpage;
     public String couponsperpage;
     public String webDecimals;
     public String webSeparator;
     public String maxreviews;
     /**
      * Like the other total counters, this int defaults to 0 until set, so an unset total reads as
      * "0" through getTotalItemsOnWeb.
      */
     public int totalreviews;
     public String maxorders;
     public String maxproducts;
     public String maxcoupons;
     public int totalorders;
     public int totalproducts;
     public int totalcoupons;
     /**
      * The five last-update strings are written together through setItemsLastUpdate; orders is the
      * only kind with a getter, so the other four are read back only through their public fields.
      */
     public String orderslastupdate;
     public String productslastupdate;
     public String couponslastupdate;
     public String orderspages;
     public String productspages;
     public String couponspages;
     public String customersperpage;
     public String customerspages;
     public String customerslastupdate;
     public int totalcustomers;
     public String maxcustomers;
     public String reviewsperpage;
     public String reviewspages;
     public String reviewslastupdate;
     public String reportscurrency;
     public String orderschecked;
     public String webcs;
     public String webck;
     public String weburl;
     public String webtimeinterval;

     /**
      * Has no accessor, so it is reached only through the public field.
      */
     public String testcolumn;


    // GETTERS & SETTERS


     public int getWebId() {
          return id;
     }

     public String getWebTitle() {
          return webtitle;
     }

     public void setWebTitle(String webtitle) {
          this.webtitle = webtitle;
     }

     public String getWebname() {
          return webname;
     }

     public void setWebname(String webname) {
          this.webname = webname;
     }

     public String getOrdersPages() {
          return orderspages;
     }

     public void setOrdersPages(String orderspages) {
          this.orderspages = orderspages;
     }

     public String getProductsPages() {
          return productspages;
     }

     public void setProductsPages(String productspages) {
          this.productspages = productspages;
     }

     public String getCouponsPages() {
          return couponspages;
     }

     public void setCouponsPages(String couponspages) {
          this.couponspages = couponspages;
     }

     public String getCustomersPages() {
          return customerspages;
     }

     public void setCustomersPages(String customerspages) {
          this.customerspages = customerspages;
     }

     public String getReviewsPages() {
          return reviewspages;
     }

     public void setReviewsPages(String reviewspages) {
          this.reviewspages = reviewspages;
     }

     public String getWeburl() {
          return weburl;
     }

     public void setWeburl(String weburl) {
          this.weburl = weburl;
     }

     public String getWebcs() {
          return webcs;
     }

     public void setWebcs(String webcs) {
          this.webcs = webcs;
     }

     public String getWebck() {
          return webck;
     }

     public void setWebck(String webck) {
          this.webck = webck;
     }

     public int getTotalOrders() {
          return totalorders;
     }

     public void setTotalOrders(int totalorders) {
          this.totalorders = totalorders;
     }

     public int getTotalProducts() {
          return totalproducts;
     }

     public void setTotalProducts(int totalproducts) {
          this.totalproducts = totalproducts;
     }

     public int getTotalCoupons() {
          return totalcoupons;
     }

     public void setTotalCoupons(int totalcoupons) {
          this.totalcoupons = totalcoupons;
     }

     public int getTotalCustomers() {
          return totalcustomers;
     }

     public void setTotalCustomers(int totalcustomers) {
          this.totalcustomers = totalcustomers;
     }

     public int getTotalReviews() {
          return totalreviews;
     }

     public void setTotalReviews(int totalreviews) {
          this.totalreviews = totalreviews;
     }

     public String getOrdersLastUpdate() {
          return orderslastupdate;
     }

     public void setOrdersLastUpdate(String orderslastupdate) {
          this.orderslastupdate = orderslastupdate;
     }

     /**
      * Together with the three setters below, this is the target that setItemsLastUpdate
      * dispatches to for its tag.
      */
     public void setProductsLastUpdate(String productslastupdate) {
          this.productslastupdate = productslastupdate;
     }

     public void setCouponsLastUpdate(String couponslastupdate) {
          this.couponslastupdate = couponslastupdate;
     }

     public void setCustomersLastUpdate(String customerslastupdate) {
          this.customerslastupdate = customerslastupdate;
     }

     public void setReviewsLastUpdate(String reviewslastupdate) {
          this.reviewslastupdate = reviewslastupdate;
     }

     public String getOrderschecked() {
          return orderschecked;
     }

     /**
      * Stores the value as given; the class does not interpret it.
      */
     public void setOrdersChecked(String orderschecked) {
          this.orderschecked = orderschecked;

     }

     public String getReportsCurrency() {
          return reportscurrency;
     }

     public void setReportsCurrency(String reportscurrency) {
          this.reportscurrency = reportscurrency;
     }

     public String getWebDecimals() {
          return webDecimals;
     }

     /**
      * Writes webDecimals, the field that getWebDecimals returns.
      */
     public void setWebDecimalas(String webDecimals) {
          this.webDecimals = webDecimals;
     }

     public String getWebSeparator() {
          return webSeparator;
     }

     public void setWebSeparator(String webSeparator) {
          this.webSeparator = webSeparator;
     }

     public String getWebTisic() {
          return webTisic;
     }

     public void setWebTisic(String webTisic) {
          this.webTisic = webTisic;
     }

     public String getWebtimeinterval() {
          return webtimeinterval;
     }

     public void setWebtimeinterval(String webtimeinterval) {
          this.webtimeinterval = webtimeinterval;
     }

     public String getMaxOrders() {
          return maxorders;
     }

     public void setMaxOrders(String maxorders) {
          this.maxorders = maxorders;
     }

     public String getMaxProducts() {
          return maxproducts;
     }

     public void setMaxProducts(String maxproducts) {
          this.maxproducts = maxproducts;
     }

     public String getMaxCoupons() {
          return maxcoupons;
     }

     public void setMaxCoupons(String maxcoupons) {
          this.maxcoupons = maxcoupons;
     }

     public String getMaxReviews() {
          return maxreviews;
     }

     public void setMaxReviews(String maxreviews) {
          this.maxreviews = maxreviews;
     }

     public String getMaxCustomers() {
          return maxcustomers;
     }

     public void setMaxCustomers(String maxcustomers) {
          this.maxcustomers = maxcustomers;
     }

     public String getOrdersPerPage() {
          return ordersperpage;
     }

     public void setOrdersPerPage(String ordersperpage) {
          this.ordersperpage = ordersperpage;
     }

     public String getProductsPerPage() {
          return productsperpage;
     }

     public void setProductsPerPage(String productsperpage) {
          this.productsperpage = productsperpage;
     }

     public String getCouponsPerPage() {
          return couponsperpage;
     }

     public void setCouponsPerPage(String couponsperpage) {
          this.couponsperpage = couponsperpage;
     }

     public String getCustomersPerPage() {
          return customersperpage;
     }

     public void setCustomersPerPage(String customersperpage) {
          this.customersperpage = customersperpage;
     }

     public String getReviewsPerPage() {
          return reviewsperpage;
     }

     public void setReviewsPerPage(String reviewsperpage) {
          this.reviewsperpage = reviewsperpage;

     }

     // METHODS


     // get max items on a Web DB
     public String getMaxItems(String fragmentTag) {

          // Switching on a String compares with equals, so matching is exact and case-sensitive; a
          // null tag makes the switch throw NullPointerException.
          switch (fragmentTag) {
               case "orders":
                    // getMaxOrders returns a String, so String.valueOf resolves to its Object
                    // overload: a set value such as "500" comes back unchanged, while a null field
                    // comes back as the four-character string "null", not as null and not as "0".
                    return String.valueOf(getMaxOrders());
               case "products":
                    return String.valueOf(getMaxProducts());
               case "coupons":
                    return String.valueOf(getMaxCoupons());
               case "reviews":
                    return String.valueOf(getMaxReviews());
               case "customers":
                    return String.valueOf(getMaxCustomers());
          }
          // Reached for any tag outside the five kinds; for example "Orders" with a capital letter
          // misses every case and yields "0".
          return "0";
     }

     // get total items on a Web DB
     public String getTotalItemsOnWeb(String fragmentTag) {

          // Same tag rules as getMaxItems, but the counters are ints, so the result is their
          // decimal text.
          switch (fragmentTag) {
               case "orders":
                    // For example totalorders = 42 gives "42"; a counter that was never set gives
                    // "0", the same text an unknown tag produces.
                    return String.valueOf(getTotalOrders());
               case "products":
                    return String.valueOf(getTotalProducts());
               case "coupons":
                    return String.valueOf(getTotalCoupons());
               case "reviews":
                    return String.valueOf(getTotalReviews());
               case "customers":
                    return String.valueOf(getTotalCustomers());
          }

          return "0";
     }


     /**
      * Same dispatch shape as getMaxItems over the per-page fields; a null per-page field again
      * comes back as "null".
      */
     public String getItemsPerPage(String fragmentTag) {

          switch (fragmentTag) {
               case "orders":
                    return String.valueOf(getOrdersPerPage());
               case "products":
                    return String.valueOf(getProductsPerPage());
               case "coupons":
                    return String.valueOf(getCouponsPerPage());
               case "reviews":
                    return String.valueOf(getReviewsPerPage());
               case "customers":
                    return String.valueOf(getCustomersPerPage());
          }

          // Unknown tags fall through to "0".
          return "0";
     }

     /**
      * The value comes first and the tag second; a tag outside the five kinds matches no case, so
      * the call changes nothing and reports nothing.
      */
     public void setItemsLastUpdate(String lastupdatestring, String fragmentTag) {

          switch (fragmentTag) {
               case "orders":
                    setOrdersLastUpdate(lastupdatestring);
                    break;
               case "products":
                    setProductsLastUpdate(lastupdatestring);
                    break;
               case "coupons":
                    setCouponsLastUpdate(lastupdatestring);
                    break;
               case "reviews":
                    setReviewsLastUpdate(lastupdatestring);
                    break;
               case "customers":
                    setCustomersLastUpdate(lastupdatestring);
                    break;
          }
     }


     /**
      * Returns the stored pages text for the tagged kind, with the same "null" and "0" results as
      * the other String getters.
      */
     public String getPages(String fragmentTag) {

          switch (fragmentTag) {
               case "orders":
                    return String.valueOf(getOrdersPages());
               case "products":
                    return String.valueOf(getProductsPages());
               case "coupons":
                    return String.valueOf(getCouponsPages());
               case "reviews":
                    return String.valueOf(getReviewsPages());
               case "customers":
                    return String.valueOf(getCustomersPages());
          }

          return "0";
     }

     /**
      * Counterpart of getPages: it writes the same field that getPages reads for the same tag, and
      * an unknown tag is ignored.
      */
     public void setPages(String pagestring, String fragmentTag) {

          switch (fragmentTag) {
               case "orders":
                    setOrdersPages(pagestring);
                    break;
               case "products":
                    setProductsPages(pagestring);
                    break;
               case "coupons":
                    setCouponsPages(pagestring);
                    break;
               case "reviews":
                    setReviewsPages(pagestring);
                    break;
               case "customers":
                    setCustomersPages(pagestring);
                    break;
          }
     }


     /**
      * Writes the int counter that getTotalItemsOnWeb later turns into text; an unknown tag leaves
      * every counter unchanged.
      */
     public void setTotalItemsOnWeb(int totalitemsonweb, String fragmentTag) {

          switch (fragmentTag) {
               case "orders":
                    setTotalOrders(totalitemsonweb);
                    break;
               case "products":
                    setTotalProducts(totalitemsonweb);
                    break;
               case "coupons":
                    setTotalCoupons(totalitemsonweb);
                    break;
               case "reviews":
                    setTotalReviews(totalitemsonweb);
                    break;
               case "customers":
                    setTotalCustomers(totalitemsonweb);
                    break;
          }
     }

     /**
      * Writes the max field for the tagged kind, which getMaxItems reads back unchanged; an
      * unknown tag is a no-op.
      */
     public void setMaxItems(String maxitems, String fragmentTag) {

          switch (fragmentTag) {
               case "orders":
                    setMaxOrders(maxitems);
                    break;
               case "products":
                    setMaxProducts(maxitems);
                    break;
               case "coupons":
                    setMaxCoupons(maxitems);
                    break;
               case "reviews":
                    setMaxReviews(maxitems);
                    break;
               case "customers":
                    setMaxCustomers(maxitems);
                    break;
          }
     }
}
