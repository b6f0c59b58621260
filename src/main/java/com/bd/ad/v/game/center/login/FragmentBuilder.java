/*
 * Creates a fragment of the given class by reflection and attaches the arguments collected through
 * chained putArg calls.
 */
package com.bd.ad.v.game.center.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 用于构建带参数的Fragment，简化Fragment参数传递的代码。
 */
public final class FragmentBuilder {

    public static Builder newBuilder(Class<? extends Fragment> fragmentClass) {
        return new Builder(fragmentClass);
    }

    public static class Builder {

        private Class<? extends Fragment> fragmentClass;
        /**
         * Collects the arguments across the putArg calls; a later put with the same key overwrites
         * an earlier one.
         */
        private Bundle arguments;

        private Builder(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            arguments = new Bundle();
        }

        public Builder putArg(String key, int value) {
            arguments.putInt(key, value);
            return this;
        }

        public Builder putArg(String key, String value) {
            arguments.putString(key, value);
            return this;
        }

        public Builder putArg(String key, long value) {
            arguments.putLong(key, value);
            return this;
        }

        public Builder putAllArgs(Bundle bundle) {
            if (bundle != null) {
                this.arguments.putAll(bundle);
            }
            return this;
        }

        public Fragment build() {
            try {
                // newInstance needs an accessible no-argument constructor. Any failure is printed
                // and build returns null, so callers must check the result for null.
                Fragment fragmentObj = fragmentClass.newInstance();
                // An empty bundle is not attached, which leaves getArguments null on the new
                // fragment.
                if (!arguments.isEmpty()) {
                    fragmentObj.setArguments(arguments);
                }
                return fragmentObj;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
