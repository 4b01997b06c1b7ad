package com.velderel.jiaan.model;

import java.util.List;

/**
 * Data holder that does not extend BaseResBean; it holds a request id, the time used and lists of
 * recognized fields.
 */
public class OcrdriverLicenseBen {

    public String request_id;
    public int time_used;

    public List<SecondBean> second;
    /**
     * Declared as a list of unknown element type, so elements must be checked and cast before use.
     */
    public List<?> main;
    /**
     * Each recognized field is wrapped in its own object that holds a single content string.
     */
    public static class SecondBean {

        public FileNumberBean file_number;
        public NameBean name;
        public LicenseNumberBean license_number;

        public static class FileNumberBean {

            public String content;
        }

        public static class NameBean {

            public String content;
        }

        public static class LicenseNumberBean {
            public String content;
        }
    }
}
