// Stand-in for the library's ContainerEmpty: the server's side of a screen that holds no items.
package com.pengu.hammercore.core.gui.container;

public class ContainerEmpty
{
}
