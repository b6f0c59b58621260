// Stands in for the maker's videoshop play listener, shrunk to a.f: a(m,entity) play started, b(m,entity)
// paused, c(m,entity) completed, a(m,entity,code) status exception. f.a_2 is the empty adapter callers extend.
package com.ss.android.videoshop.a;

import com.ss.android.videoshop.e.b_2;

public interface f {
    void a(m inquirer, b_2 entity);

    void b(m inquirer, b_2 entity);

    void c(m inquirer, b_2 entity);

    void a(m inquirer, b_2 entity, int code);

    class a_2 implements f {
        @Override
        public void a(m inquirer, b_2 entity) {
        }

        @Override
        public void b(m inquirer, b_2 entity) {
        }

        @Override
        public void c(m inquirer, b_2 entity) {
        }

        @Override
        public void a(m inquirer, b_2 entity, int code) {
        }
    }
}
