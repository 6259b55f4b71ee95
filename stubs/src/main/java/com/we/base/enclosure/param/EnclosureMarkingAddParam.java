/* Stand-in for outside platform code that cannot be had: only the members this program calls. */
package com.we.base.enclosure.param;

import java.io.Serializable;

public class EnclosureMarkingAddParam implements Serializable {
}
