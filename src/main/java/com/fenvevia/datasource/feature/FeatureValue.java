/*
 * Wraps CarPropertyValue so that its property id serves as the feature id and its value as the
 * feature value. BatchBuilder builds many instances at once: call featureKey and setValues, then
 * create, which checks the two arrays and pairs them by index. Both arrays are held by reference
 * until create runs.
 */
package com.fenvevia.datasource.feature;

import androidx.annotation.NonNull;

import com.fenvevia.car.property.CarPropertyValue;

/**
 * Feature key and value pair.
 * @param <V> value type
 */
public class FeatureValue<V> extends CarPropertyValue<V> {
    /**
     * Feature value constructor
     */
    public FeatureValue(@NonNull String featureId, V value) {
        super(featureId, value);
    }

    public static BatchBuilder batch() {
        return new BatchBuilder();
    }

    public static class BatchBuilder<T> {
        private T[] values;
        private String[] featureKeys;

        /**
         * Null arrays and arrays of zero or one element pass. From index 1 on, each element is
         * dereferenced, so those elements must be non-null.
         */
        private boolean isSameFeatureValuesType(){
            if(values != null && values.length > 1) {
                Class keyClass = values[0].getClass();
                for(int i=1, len=values.length; i<len; i++) {
                    if(values[i].getClass() != keyClass) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * featureKey must be called before create, because featureKeys is dereferenced without a
         * null check.
         */
        public FeatureValue[] create(){
            if(!isSameFeatureValuesType()){
                throw new IllegalArgumentException("array types should be consistent!");
            }
            if (values == null) {
                throw new IllegalArgumentException("feature values can not be null!");
            }
            if(featureKeys.length != values.length){
                throw new IllegalArgumentException("the length of featureKes and values must equal!");
            }

            // Pairs by index: keys {"a","b"} with values {1,2} give FeatureValue("a",1) and
            // FeatureValue("b",2).
            FeatureValue[] featureValues = new FeatureValue[featureKeys.length];
            for (int i=0; i<featureKeys.length; i++){
                featureValues[i] = new FeatureValue<>(featureKeys[i], values[i]);
            }
            return featureValues;
        }

        /**
         * When the caller passes an existing array, that array itself is stored, so later changes
         * to it show up in create.
         */
        public BatchBuilder featureKey(String... featureKeys) {
            this.featureKeys = featureKeys;
            return this;
        }

        /**
         * Stores the varargs array as is; the element types are checked only later in create.
         */
        public BatchBuilder setValues(T... values) {
            this.values = values;
            return this;
        }
    }

    public String getFeatureId() {
        return this.mPropertyId;
    }

    public void setFeatureId(String featureId) {
        this.setPropertyId(featureId);
    }

    public String getFeatureKey() {
        return this.mPropertyKey;
    }

    /**
     * Accessor for the feature value associated with this feature.
     * @return V
     */
    @Override
    @NonNull
    public V getValue() {
        return this.mValue;
    }

    /**
     * Modifier for the feature value associated with this feature.
     */
    @Override
    public void setValue(V value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        return "Feature{ mPropertyId=0x" + mPropertyKey +", mValue=" + mValue + '}';
    }

}
