;; Exercises the ixravan.util.csv wrappers on files written to fresh temp directories: reading as
;; maps or vectors, reducing, comment handling, writing and casting. Each test makes its own file,
;; so the tests share no state.
(ns ixravan.util.csv-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [ixravan.util.csv :as csv])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

(defn- temp-csv [content]
  (let [dir (.toFile (Files/createTempDirectory "csv-test" (make-array FileAttribute 0)))
        file (io/file dir "data.csv")]
    (spit file content)
    file))

;; Has a comment line, to show which readers keep it and which drop it.
(def ^:private commented "name,n\n# a comment\na,1\nb,2\n")

(deftest read-csv-test
  (let [file (temp-csv "name,n\na,1\n")]
    (is (= [{:name "a" :n "1"}] (csv/read-csv (str file))))
    (is (= [["name" "n"] ["a" "1"]] (csv/read-csv (.getParent file) "data.csv" false)))
    ;; A missing file reads as an empty vector, whereas reduce-csv and with-csv-source give nil.
    (is (= [] (csv/read-csv (.getParent file) "missing.csv")))))

(deftest read-csv-v2-test
  (let [file (temp-csv commented)]
    ;; By default the comment line is kept and shows up as a name value.
    (is (= ["# a comment" "a" "b"] (map :name (csv/read-csv-v2 file))))
    (is (= ["a" "b"] (map :name (csv/read-csv-v2 file {:remove-comments true}))))))

(deftest reduce-csv-test
  (let [file (temp-csv "name,n\na,1\nb,2\n")]
    (is (= {"a" 1 "b" 2}
           (csv/reduce-csv file (map (juxt :name (comp csv/->int :n))) conj {})))
    (is (nil? (csv/reduce-csv (io/file (.getParent file) "missing.csv") (map identity) conj [])))))

(deftest with-csv-source-test
  (let [file (temp-csv "name,n\na,1\n")]
    (is (= [["name" "n"] ["a" "1"]] (csv/with-csv-source [rows file] (into [] rows))))
    (is (nil? (csv/with-csv-source [rows (io/file (.getParent file) "missing.csv")]
                (into [] rows))))))

(deftest slurp-and-spit-csv-test
  (let [file (temp-csv commented)]
    (testing "slurp-csv keeps comment lines unless asked"
      ;; The header becomes the keys, leaving three maps: the comment row and two data rows.
      (is (= 3 (count (csv/slurp-csv file))))
      (is (= [["name" "n"] ["a" "1"] ["b" "2"]]
             (csv/slurp-csv file :mappify false :remove-comments true))))
    (testing "spit-csv writes maps that read back the same"
      ;; Overwrites the fixture; the map keys are written back as the header row.
      (csv/spit-csv file [{:name "c" :n "3"}])
      (is (= [{:name "c" :n "3"}] (csv/read-csv (str file)))))))

(deftest cast-with-test
  ;; Casts trim whitespace, read "TRUE" regardless of case and turn a blank into nil; columns
  ;; without a cast stay strings.
  (is (= [{:n 1 :x 2.5 :ok true :blank nil :name "a"}]
         (csv/cast-with {:n csv/->int :x csv/->double :ok csv/->boolean :blank csv/->int}
                        [{:n " 1" :x "2.5" :ok "TRUE" :blank "" :name "a"}]))))
