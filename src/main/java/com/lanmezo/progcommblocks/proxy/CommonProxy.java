/*
 * Common proxy whose isSHIFTPressed always reports true.
 */
package com.lanmezo.progcommblocks.proxy;

public class CommonProxy {

    public boolean isSHIFTPressed(){
        return true;
    }
}
