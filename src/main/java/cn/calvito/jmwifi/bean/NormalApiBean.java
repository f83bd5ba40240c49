package cn.calvito.jmwifi.bean;

/**
 * Answer of the user API calls; no caller reads its fields.
 */
public class NormalApiBean
{
}
