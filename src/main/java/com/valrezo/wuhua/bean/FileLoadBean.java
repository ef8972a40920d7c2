/*
 * Gson target for an upload reply; its errno and result fields have the same names as the envelope
 * keys DataModel checks.
 */
package com.valrezo.wuhua.bean;

/**
 * desc： 上传文件的返回，result.file是服务器上的路径
 */
public class FileLoadBean {
    private String errno;
    private ResultBean result;

    public String getErrno() {
        return errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String file;

        public String getFile() {
            return file;
        }
    }
}
