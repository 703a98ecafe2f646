/*
 * Finds services through a static map from interface class to a list of ServiceCreator objects and
 * turns those creators into instances. getService uses only the first creator in the list.
 * getServices calls every creator and keeps the non-null results.
 */
package com.fenvevia.spi.service;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ServiceMatcher {

    private static Map<Class, List<ServiceCreator>> serviceCreatorHashMap = new HashMap<>();

    static {
        // Runs once, when the class is first loaded, before either lookup can read the map.
        registerServiceCreator();
    }


    private static void registerServiceCreator() {
    }

    public static <T> T getService(Context context, Class<T> serviceInterface) {
        List<ServiceCreator> arrayList = serviceCreatorHashMap.get(serviceInterface);

        if (arrayList == null || arrayList.size() <= 0) {
            // Returns null both when the interface has no entry and when its list is empty.
            return null;
        }
        ServiceCreator creator = arrayList.get(0);
        return (T) creator.createService(context);
    }

    public static <T> List<T> getServices(Context context, Class<T> serviceInterface) {
        List<ServiceCreator> arrayList = serviceCreatorHashMap.get(serviceInterface);

        if (arrayList == null || arrayList.size() <= 0) {
            // Returns a new empty list rather than null, so callers can iterate without a check.
            return new ArrayList<T>();
        }

        List<T> serviceList = new ArrayList<>();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ServiceCreator creator = arrayList.get(i);
            Object service = creator.createService(context);
            if (service != null) {
                serviceList.add((T) service);
            }

        }
        return serviceList;
    }
}
