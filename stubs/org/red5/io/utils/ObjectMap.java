// Stand-in for Red5's ObjectMap (0.9-era API): an AMF object decoded as a map.
package org.red5.io.utils;

import java.util.HashMap;

public class ObjectMap<K, V> extends HashMap<K, V> {
}
