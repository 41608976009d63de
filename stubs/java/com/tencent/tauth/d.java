// Stand-in for the QQ share SDK's error handed to a listener, which no registry serves.
package com.tencent.tauth;

public class d {}
