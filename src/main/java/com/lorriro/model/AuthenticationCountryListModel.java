/*
 * Holds a country list result: an int status and a list of countries. Each country holds a name,
 * short code, String id, int mobile code and its own list of cities. All setters store references
 * as given, so a city list obtained from one country can be changed in place by the caller.
 */
package com.lorriro.model;

import java.util.List;

public class AuthenticationCountryListModel {

    /**
     * Plain int with no check on its range. It reads as 0 if never set.
     */
    private int status;
    private List<CountriesBean> countries;

    public List<CountriesBean> getCountries() {
        return countries;
    }

    public int getStatus() {
        return status;
    }

    public void setCountries(List<CountriesBean> countries) {
        this.countries = countries;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class CountriesBean {
        private String name;
        private String shortcode;
        /**
         * The country id is a String, while CityBean.id is an int. Code that joins the two must
         * convert one of them.
         */
        private String id;
        /**
         * int mobile_code cannot keep a leading zero or a plus sign. A value such as "+91" needs
         * to be stored as 91.
         */
        private int mobile_code;
        private List<CityBean> city;

        public List<CityBean> getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public int getMobile_code() {
            return mobile_code;
        }

        public String getName() {
            return name;
        }

        public String getShortcode() {
            return shortcode;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile_code(int mobile_code) {
            this.mobile_code = mobile_code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShortcode(String shortcode) {
            this.shortcode = shortcode;
        }

        /**
         * City record nested under a country. Its id is an int, default 0.
         */
        public static class CityBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
