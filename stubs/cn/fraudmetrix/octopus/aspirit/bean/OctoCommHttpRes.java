/*
 * Stand-in for the Octopus SDK host (a vendor SDK, not served): the server's answer to a page's call, whose data goes back to the page.
 */
package cn.fraudmetrix.octopus.aspirit.bean;

public class OctoCommHttpRes {
    public String data;
}
