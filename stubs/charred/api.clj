;; Stand-in for the charred library, which no reachable registry serves. Written from this
;; project's callers (ixravan.util.csv), with only the member they call; the parsing is handed to
;; clojure.data.csv.
(ns charred.api
  (:require [clojure.data.csv :as csv]
            [clojure.java.io :as io]))

(defn read-csv-supplier
  "Rows of the CSV `file` as vectors of strings, header row included, read lazily from a reader
  on the file when reduced. Close it (e.g. with `with-open`) to close the reader."
  [file]
  (let [reader (io/reader file)]
    (reify
      clojure.lang.IReduceInit
      (reduce [_ rf init] (reduce rf init (csv/read-csv reader)))
      java.lang.AutoCloseable
      (close [_] (.close reader)))))
