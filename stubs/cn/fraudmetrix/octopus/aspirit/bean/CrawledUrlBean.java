/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): a page the task has crawled and the script that read it.
 */
package cn.fraudmetrix.octopus.aspirit.bean;

public class CrawledUrlBean {
    public String url;
    public String result;
    public String scriptId;
}
