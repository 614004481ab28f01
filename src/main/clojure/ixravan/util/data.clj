;; Runs a body only when the file at a path exists, else nil; the tag avoids reflection on .exists.
(ns ixravan.util.data
  (:require [clojure.java.io :as io]))

(defmacro with-existing-file
  "Binds `sym` to the file at `path` and executes the body only when that file exists,
  else returns nil."
  [[sym path] & body]
  `(let [~sym (io/file ~path)]
     (when (.exists ~(vary-meta sym assoc :tag `java.io.File))
       ~@body)))
